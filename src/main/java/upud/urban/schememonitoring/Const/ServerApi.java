/*
 * Builds the endpoint URLs for two backends as static strings when the class loads, passing each
 * root URL through host so a JVM system property can redirect both to another server. Static
 * fields initialize top to bottom, so each derived URL captures the root declared above it.
 * Reassigning BASEURL or MAIN_IPJAL later does not change strings already built from them. Some
 * constants are bare resource names or paths that are not joined to a root here. The FONT
 * constants are font file names.
 */
package upud.urban.schememonitoring.Const;

public class ServerApi {
//upud//

    public static String BASEURL = host("https://mobile-api.example/");
    public static String MAIN_IP = BASEURL + "api/";
    public static String VERSION = "5";
    public static String DPRWork_API = "/api/DPRWork";
    public static String SCHEMA_API = MAIN_IP + "Scheme";
    public static String CATEGORY_API = "TicketCategory";
    public static String question_API = MAIN_IP + "Questionire/3";
    public static String DPRWorkUpdate_API = "DPRWorkUpdate";
    public static String LOGIN_API = MAIN_IP + "Registration";
    public static String DASHBOARD_API = MAIN_IP + "Dashboard";
    public static String INSPECTION_API = "ComiteeMember";

    public static String BREAKUP_API = "FinancialRelease_Breakup";
    public static String SITEPIC_API = "SitePic";
    public static String SITEPICSUMMARY_API = "SitePicSummery";
    public static String UTILIZATION_API = "UCDetails";
    public static String QUESONLY_API = "QuestionireOnly";
    public static String QUESONLYDPR_API = MAIN_IP + "DPRQuestionnaire";
    public static String ANSWER_API = MAIN_IP + "QuestionireAnswer";
    public static String SCHEMEREPORT_API = MAIN_IP + "SchemeWiseReport";
    public static String PROJECTREPORT_API = MAIN_IP + "ProjectWiseReport";
    /**
     * The string ends with an empty ProjectDPR_Id query value, so a DPR id appended to it becomes
     * that parameter.
     */
    public static String WEBREPORT_API=BASEURL + "Work_Detail?ProjectDPR_Id=";
    public static String UPDATE_API = "DeviceInfo";

    public static String FinYear =MAIN_IP + "GetFinancialYear";
    public static String GETSCHEME =MAIN_IP + "GetSchemes";
    public static String GETDISTRICT =MAIN_IP + "GetDistricts";
    public static String GETULBTYPE =MAIN_IP + "GetULBTypes";
    public static String GETULBbyID =MAIN_IP + "GetULBs";
    public static String GETSCHEMFOUND =MAIN_IP + "GetSchemeFundReport";



    public static String FONT="OpenSansSemibold.ttf";
    public static String FONT_DASHBOARD="OpenSans-Regular.ttf";
    public static String FONT_DASHBOARDBOLD="OpenSans-Bold.ttf";


//jalshakti//
    public static String MAIN_IPJAL = host("https://payments-api.example/api/");
    public static String LOGIN_APIJAL = MAIN_IPJAL + "Registration";
    public static String UPDATE_APIJAL = MAIN_IPJAL + "DeviceInfo";
    public static String DASHBOARD_APIJAL = MAIN_IPJAL + "Dashboard";
    public static String DPR_APIJAL = MAIN_IPJAL + "DPRWork2";
    public static String PHYSICALDATA_JAL = MAIN_IPJAL + "PhysicalProgress";
    public static String DILEVERDATA_JAL = MAIN_IPJAL + "Deliverables";
    public static String QUESONLYJAL_API = MAIN_IPJAL + "QuestionireOnly";

    public static String ANSWER_APIJAL = MAIN_IPJAL + "QuestionireAnswer";

    /**
     * The fixed host of url, or the server that the system property "schememonitor.server" names
     * (e.g. "http://127.0.0.1:8080", the local server in stubs/server); unset on a device.
     */
    public static String host(String url) {
        // This is read during static initialization, so the property must be set before ServerApi
        // is first loaded to take effect.
        String server = System.getProperty("schememonitor.server");
        return server == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }
}
