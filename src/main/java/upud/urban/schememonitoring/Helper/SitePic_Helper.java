/*
 * Holds one picture entry's date added, description, report-submitted value, file path and type as
 * five Strings. The constructor sets them together, and getters and setters read or replace each
 * one. The path is stored as text, and no file is opened or checked here.
 */
package upud.urban.schememonitoring.Helper;

public class SitePic_Helper {
    private String AddedOn,Desc_E,ReportSubmitted,SitePic_Path1,SitePic_Type;

    public SitePic_Helper(String addedOn, String desc_E, String reportSubmitted, String sitePic_Path1, String sitePic_Type) {
        AddedOn = addedOn;
        Desc_E = desc_E;
        // The report-submitted value is a String, not a boolean, so callers compare its text
        // rather than test a flag.
        ReportSubmitted = reportSubmitted;
        SitePic_Path1 = sitePic_Path1;
        SitePic_Type = sitePic_Type;
    }

    public String getAddedOn() {
        return AddedOn;
    }

    public void setAddedOn(String addedOn) {
        AddedOn = addedOn;
    }

    public String getDesc_E() {
        return Desc_E;
    }

    public void setDesc_E(String desc_E) {
        Desc_E = desc_E;
    }

    public String getReportSubmitted() {
        return ReportSubmitted;
    }

    public void setReportSubmitted(String reportSubmitted) {
        ReportSubmitted = reportSubmitted;
    }

    public String getSitePic_Path1() {
        return SitePic_Path1;
    }

    public void setSitePic_Path1(String sitePic_Path1) {
        SitePic_Path1 = sitePic_Path1;
    }

    public String getSitePic_Type() {
        return SitePic_Type;
    }

    public void setSitePic_Type(String sitePic_Type) {
        SitePic_Type = sitePic_Type;
    }
}
