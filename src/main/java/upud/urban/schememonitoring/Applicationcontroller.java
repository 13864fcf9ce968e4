/*
 * Holds the app's process-wide state. The Android framework creates this Application subclass, and
 * onCreate stores it in a static field that activities reach by casting getApplication() or
 * through the static getters. Its many String fields are plain slots that one screen fills and a
 * later screen reads. For example, Executing_Agency writes the chosen project's id, name, work id,
 * jurisdiction id and DPR project id before opening OptionsList. Nothing here validates or stores
 * these values anywhere else, so each getter returns null until some caller has set it, and it
 * also passes a connectivity listener into a static field of ConnectivityReceiver.
 */
package upud.urban.schememonitoring;

import android.app.Application;

import upud.urban.schememonitoring.Const.ConnectivityReceiver;

public class Applicationcontroller extends Application {
    /**
     * Simple class name, usable as a log tag; nothing inside this class reads it.
     */
    public static final String TAG = Applicationcontroller.class
            .getSimpleName();

    /**
     * Assigned in onCreate, so it is null for any code that runs before the framework creates the
     * Application; getmInstance and getInstance both read this one field, and setmInstance can
     * replace it.
     */
    private static Applicationcontroller mInstance;
    /**
     * Every field from here on is an independent nullable slot with no default value, and only its
     * own setter changes it.
     */
    private String sortby;
    private String industry;
    private String qualification;
    private String longitude;
    private String locations;
    private String mobilenumber;
    private String projectid;

    private String projectname;



    private String user_id;
    private String androidDeviceId;
    private String gopath;
    private String viewhtml;
    private String jobID;
    private String latitude;


    private String workID;

    private String OTP;

    private String FinancialYear_Id;

    private String Role_ULB;
    private String Role_Inspection;
    private String Role_Vendor;

    private String ProjectWork_Id;
    private String ProjectDPR_Id;

    private String ProjectDPR_Project_Id;

    private String JurisdictionId;

    private String UserRoleId;


    /**
     * Budget, fund and progress figures kept as display strings rather than numbers, so any
     * arithmetic on them needs parsing by the reader first.
     */
    private String text_totalbudget;
    private String text_view_allocated;
    private String text_view_expenditure;
    private String text_view_remaining;
    private String text_view_phyprogress;
    private String text_view_finincialprogress;

    private String Centge;

    /**
     * Stored as a String like the rest, so a count placed here has to be converted by whoever
     * reads it.
     */
    private String numberofproject;

    private String activitytype;

    private String PhysicalProgressTrackingType;

    public String getActivitytype() {
        return activitytype;
    }

    public void setActivitytype(String activitytype) {
        this.activitytype = activitytype;
    }

    public String getNumberofproject() {
        return numberofproject;
    }

    public void setNumberofproject(String numberofproject) {
        this.numberofproject = numberofproject;
    }

    public String getCentge() {
        return Centge;
    }

    public void setCentge(String centge) {
        Centge = centge;
    }

    public String getPhysicalProgressTrackingType() {
        return PhysicalProgressTrackingType;
    }

    public void setPhysicalProgressTrackingType(String physicalProgressTrackingType) {
        PhysicalProgressTrackingType = physicalProgressTrackingType;
    }

    public String getUserRoleId() {
        return UserRoleId;
    }

    public void setUserRoleId(String userRoleId) {
        UserRoleId = userRoleId;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public String getText_totalbudget() {
        return text_totalbudget;
    }

    public void setText_totalbudget(String text_totalbudget) {
        this.text_totalbudget = text_totalbudget;
    }

    public String getText_view_allocated() {
        return text_view_allocated;
    }

    public void setText_view_allocated(String text_view_allocated) {
        this.text_view_allocated = text_view_allocated;
    }

    public String getText_view_expenditure() {
        return text_view_expenditure;
    }

    public void setText_view_expenditure(String text_view_expenditure) {
        this.text_view_expenditure = text_view_expenditure;
    }

    public String getText_view_remaining() {
        return text_view_remaining;
    }

    public void setText_view_remaining(String text_view_remaining) {
        this.text_view_remaining = text_view_remaining;
    }

    public String getText_view_phyprogress() {
        return text_view_phyprogress;
    }

    public void setText_view_phyprogress(String text_view_phyprogress) {
        this.text_view_phyprogress = text_view_phyprogress;
    }

    public String getText_view_finincialprogress() {
        return text_view_finincialprogress;
    }

    public void setText_view_finincialprogress(String text_view_finincialprogress) {
        this.text_view_finincialprogress = text_view_finincialprogress;
    }

    public String getProjectDPR_Project_Id() {
        return ProjectDPR_Project_Id;
    }

    public void setProjectDPR_Project_Id(String projectDPR_Project_Id) {
        ProjectDPR_Project_Id = projectDPR_Project_Id;
    }

    public String getJurisdictionId() {
        return JurisdictionId;
    }

    public void setJurisdictionId(String jurisdictionId) {
        JurisdictionId = jurisdictionId;
    }

    public String getProjectDPR_Id() {
        return ProjectDPR_Id;
    }

    public void setProjectDPR_Id(String projectDPR_Id) {
        ProjectDPR_Id = projectDPR_Id;
    }

    public String getProjectWork_Id() {
        return ProjectWork_Id;
    }

    public void setProjectWork_Id(String projectWork_Id) {
        ProjectWork_Id = projectWork_Id;
    }

    /**
     * Unsynchronized twin of getInstance; both return the same static reference.
     */
    public static Applicationcontroller getmInstance() {
        return mInstance;
    }

    /**
     * Overwrites the reference that onCreate sets; after a call both static getters return the new
     * value, null included.
     */
    public static void setmInstance(Applicationcontroller mInstance) {
        Applicationcontroller.mInstance = mInstance;
    }

    public String getRole_ULB() {
        return Role_ULB;
    }

    public void setRole_ULB(String role_ULB) {
        Role_ULB = role_ULB;
    }

    public String getRole_Inspection() {
        return Role_Inspection;
    }

    public void setRole_Inspection(String role_Inspection) {
        Role_Inspection = role_Inspection;
    }

    public String getRole_Vendor() {
        return Role_Vendor;
    }

    public void setRole_Vendor(String role_Vendor) {
        Role_Vendor = role_Vendor;
    }

    public String getFinancialYear_Id() {
        return FinancialYear_Id;
    }

    public void setFinancialYear_Id(String financialYear_Id) {
        FinancialYear_Id = financialYear_Id;
    }

    public String getOTP() {
        return OTP;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public String getWorkID() {
        return workID;
    }

    public void setWorkID(String workID) {
        this.workID = workID;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so activity code can rely on
        // the static getters being non-null once this line has run.
        mInstance = this;
    }

    /**
     * Synchronized on the class object; it returns whatever onCreate or setmInstance last stored.
     */
    public static synchronized Applicationcontroller getInstance() {
        return mInstance;
    }

    /**
     * The target is a single static field, so only one listener is held at a time: a later call
     * replaces the earlier listener and passing null clears it.
     */
    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }




    /**
     * The getter/setter pairs from here on use lowercase names such as getjobID and setprojectid,
     * and callers must match that exact casing.
     */
    public String getjobID() {
        return jobID;
    }
    public void setjobID(String jobID) {
        this.jobID = jobID;
    }
    public String getLatitude() {
        return latitude;
    }
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    public String getsortby() {
        return sortby;
    }
    public void setsortby(String sortby) {
        this.sortby = sortby;
    }
    public String getlocations() {
        return locations;
    }
    public void setlocations(String locations) {
        this.locations = locations;
    }
    public String getqualification() {
        return qualification;
    }
    public void setqualification(String qualification) {
        this.qualification = qualification;
    }
    public String getLongitude() {
        return longitude;
    }
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    public String getindustry() {
        return industry;
    }
    public void setindustry(String industry) {
        this.industry = industry;
    }
    public String getprojectname() {
        return projectname;
    }

    public void setprojectname(String projectname) {
        this.projectname = projectname;
    }

    /**
     * Executing_Agency fills this from the tapped row's project id text just before starting
     * OptionsList.
     */
    public String getprojectid() {
        return projectid;
    }

    public void setprojectid(String projectid) {
        this.projectid = projectid;
    }

    /**
     * The user id used for requests in Executing_Agency comes from Pref, not from this field.
     */
    public String getuser_id() {
        return user_id;
    }
    public void setuser_id(String user_id) {
        this.user_id = user_id;
    }





    public String getandroidDeviceId() {
        return androidDeviceId;
    }
    public void setandroidDeviceId(String androidDeviceId) {
        this.androidDeviceId = androidDeviceId;
    }

    public String getgopath() {
        return gopath;
    }
    public void setgopath(String gopath) {
        this.gopath = gopath;
    }



    public String getviewhtml() {
        return viewhtml;
    }
    public void setviewhtml(String viewhtml) {
        this.viewhtml = viewhtml;
    }
}
