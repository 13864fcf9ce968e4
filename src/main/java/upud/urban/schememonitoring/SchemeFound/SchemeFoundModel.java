/*
 * Gson mapping for one scheme funding record. Each field is bound to a JSON key through
 * SerializedName and marked with Expose, so Gson instances configured to require exposure still
 * include it. The record carries names for district, ULB, constituencies, representatives and
 * scheme, plus the amount and several numeric ids. It also holds a nested list of Godetail
 * entries, each with an id, scheme, link, number, date, tranche and amount. The getters and
 * setters only read and write the fields; SchemeFoundAdapter reads the display values and uses the
 * Godetail list to build its dialog.
 */
package upud.urban.schememonitoring.SchemeFound;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SchemeFoundModel {

    /**
     * The numeric ids use Integer wrappers, so a key missing from the JSON stays null instead of
     * becoming 0.
     */
    @SerializedName("ID")
    @Expose
    private Integer id;
    @SerializedName("SchemeName")
    @Expose
    private String schemeName;
    /**
     * Kept as a Double so fractional amounts survive parsing; the adapter turns it into text with
     * toString.
     */
    @SerializedName("AmtInLac")
    @Expose
    private Double amtInLac;
    /**
     * Session year is stored as the text the server sends and is not parsed; the numeric YearId
     * below is kept separately.
     */
    @SerializedName("SessionYear")
    @Expose
    private String sessionYear;
    /**
     * Field names start in lower case while the getters keep the capital acronym, as in
     * getULBName. JSON matching uses only the SerializedName keys, so these Java names do not
     * affect parsing.
     */
    @SerializedName("ULBName")
    @Expose
    private String uLBName;
    @SerializedName("DistName")
    @Expose
    private String distName;
    @SerializedName("ULBType")
    @Expose
    private String uLBType;
    @SerializedName("ParliamentaryConstName")
    @Expose
    private String parliamentaryConstName;
    @SerializedName("MPName")
    @Expose
    private String mPName;
    @SerializedName("AssemblyConstName")
    @Expose
    private String assemblyConstName;
    @SerializedName("MLAName")
    @Expose
    private String mLAName;
    @SerializedName("YearId")
    @Expose
    private Integer yearId;
    @SerializedName("Scheme_Id")
    @Expose
    private Integer schemeId;
    @SerializedName("Circle_Id")
    @Expose
    private Integer circleId;
    @SerializedName("ULBTypeId")
    @Expose
    private Integer uLBTypeId;
    @SerializedName("ULBID")
    @Expose
    private Integer ulbid;
    @SerializedName("UserLoginID")
    @Expose
    private Integer userLoginID;
    /**
     * Stays null until Gson fills it from the godetailList key. The adapter reads its first
     * element, so a record shown on a card needs a non-empty list here.
     */
    @SerializedName("godetailList")
    @Expose
    private List<Godetail> godetailList = null;

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public Double getAmtInLac() {
        return amtInLac;
    }

    public void setAmtInLac(Double amtInLac) {
        this.amtInLac = amtInLac;
    }

    public String getSessionYear() {
        return sessionYear;
    }

    public void setSessionYear(String sessionYear) {
        this.sessionYear = sessionYear;
    }

    public String getULBName() {
        return uLBName;
    }

    public void setULBName(String uLBName) {
        this.uLBName = uLBName;
    }

    public String getDistName() {
        return distName;
    }

    public void setDistName(String distName) {
        this.distName = distName;
    }

    public String getULBType() {
        return uLBType;
    }

    public void setULBType(String uLBType) {
        this.uLBType = uLBType;
    }

    public String getParliamentaryConstName() {
        return parliamentaryConstName;
    }

    public void setParliamentaryConstName(String parliamentaryConstName) {
        this.parliamentaryConstName = parliamentaryConstName;
    }

    public String getMPName() {
        return mPName;
    }

    public void setMPName(String mPName) {
        this.mPName = mPName;
    }

    public String getAssemblyConstName() {
        return assemblyConstName;
    }

    public void setAssemblyConstName(String assemblyConstName) {
        this.assemblyConstName = assemblyConstName;
    }

    public String getMLAName() {
        return mLAName;
    }

    public void setMLAName(String mLAName) {
        this.mLAName = mLAName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getYearId() {
        return yearId;
    }

    public void setYearId(Integer yearId) {
        this.yearId = yearId;
    }

    public Integer getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(Integer schemeId) {
        this.schemeId = schemeId;
    }

    public Integer getCircleId() {
        return circleId;
    }

    public void setCircleId(Integer circleId) {
        this.circleId = circleId;
    }

    public Integer getULBTypeId() {
        return uLBTypeId;
    }

    public void setULBTypeId(Integer uLBTypeId) {
        this.uLBTypeId = uLBTypeId;
    }

    public Integer getUlbid() {
        return ulbid;
    }

    public void setUlbid(Integer ulbid) {
        this.ulbid = ulbid;
    }

    public Integer getUserLoginID() {
        return userLoginID;
    }

    public void setUserLoginID(Integer userLoginID) {
        this.userLoginID = userLoginID;
    }

    /**
     * Returns the stored list itself, so callers such as the adapter and ViewGoAdapter share the
     * same entries.
     */
    public List<Godetail> getGodetailList() {
        return godetailList;
    }

    public void setGodetailList(List<Godetail> godetailList) {
        this.godetailList = godetailList;
    }


    //inner class
    public static class Godetail {
        /**
         * Fields of one Godetail entry, filled by Gson from each object in the godetailList array.
         */
        @SerializedName("ID")
        @Expose
        private Integer id;
        @SerializedName("SchemeID")
        @Expose
        private Integer schemeID;
        @SerializedName("SchemeName")
        @Expose
        private String schemeName;
        /**
         * The link is kept as received text; nothing in this class checks or builds it.
         */
        @SerializedName("GoLink")
        @Expose
        private String goLink;
        @SerializedName("GONumber")
        @Expose
        private String gONumber;
        /**
         * The date is a plain String, so its format is whatever the server sends and no date
         * parsing takes place here.
         */
        @SerializedName("GODate")
        @Expose
        private String gODate;
        /**
         * Kept as a String, not a number: the adapter compares the first entry's value with the
         * text "0" using equals, so a numeric type would break that check.
         */
        @SerializedName("Tranch")
        @Expose
        private String tranch;
        /**
         * Amount for this single entry as a Double, separate from the record's total AmtInLac
         * above; nothing here links or sums the two.
         */
        @SerializedName("AmountInGo")
        @Expose
        private Double amountInGo;

        public Integer getSchemeID() {
            return schemeID;
        }

        public void setSchemeID(Integer schemeID) {
            this.schemeID = schemeID;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getSchemeName() {
            return schemeName;
        }

        public void setSchemeName(String schemeName) {
            this.schemeName = schemeName;
        }

        public String getGoLink() {
            return goLink;
        }

        public void setGoLink(String goLink) {
            this.goLink = goLink;
        }

        public String getGONumber() {
            return gONumber;
        }

        public void setGONumber(String gONumber) {
            this.gONumber = gONumber;
        }

        public String getGODate() {
            return gODate;
        }

        public void setGODate(String gODate) {
            this.gODate = gODate;
        }

        /**
         * Read by SchemeFoundAdapter on the first entry to decide between showing the dialog and
         * showing the toast.
         */
        public String getTranch() {
            return tranch;
        }

        public void setTranch(String tranch) {
            this.tranch = tranch;
        }

        public Double getAmountInGo() {
            return amountInGo;
        }

        public void setAmountInGo(Double amountInGo) {
            this.amountInGo = amountInGo;
        }

    }
}
