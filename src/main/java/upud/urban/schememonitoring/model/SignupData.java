/*
 * A plain mutable holder whose string fields Gson fills from, or writes to, a flat JSON object,
 * each field bound to the exact key in its @SerializedName. Gson reads and writes the fields
 * directly by reflection, so the getters and setters are only for the app's own code and play no
 * part in the mapping. No method checks or changes a value, and no field depends on another, so
 * they can be read or set in any order.
 */
package upud.urban.schememonitoring.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so Gson builds instances through the implicit no-argument one
 * and then sets only the fields whose keys appear in the JSON; every other field stays null.
 */
public class SignupData {

    /**
     * The JSON key is matched case-sensitively, so a payload sending "person_id" instead of
     * "Person_Id" leaves this field null without any error.
     */
    @SerializedName("Person_Id")
    @Expose
    private String id;
    @SerializedName("Person_Mobile")
    @Expose
    private String mobile;
    @SerializedName("Person_Email")
    @Expose
    private String email;

    /**
     * Typed as String like every field here, so a JSON number such as 4821 is read by Gson's
     * string adapter as the text "4821", and when written out it goes back as a quoted string, not
     * a number.
     */
    @SerializedName("OTP")
    @Expose
    private String otp;

    /**
     * The Java name and the JSON key differ: this field is read from and written to "response", so
     * code that builds or parses JSON by hand must use that key and not "Result".
     */
    @SerializedName("response")
    @Expose
    private String Result;

    @SerializedName("ULB_Id")
    @Expose
    private String ULB_Id;

    @SerializedName("ULB_Name")
    @Expose
    private String ULB_Name;

    @SerializedName("District_Id")
    @Expose
    private String District_Id;

    @SerializedName("District_Name")
    @Expose
    private String District_Name;

    @SerializedName("Role_ULB")
    @Expose
    private String Role_ULB;

    /**
     * Role flags are kept as raw strings; nothing here turns them into booleans, so callers must
     * compare the exact text the server sends.
     */
    @SerializedName("Role_Inspection")
    @Expose
    private String Role_Inspection;

    @SerializedName("Role_Vendor")
    @Expose
    private String Role_Vendor;

    @SerializedName("FinancialYear_Id")
    @Expose
    private String FinancialYear_Id;
    @SerializedName("Department_Id")
    @Expose
    private String Department_Id;
    @SerializedName("Department_Name")
    @Expose
    private String Department_Name;
    @SerializedName("Designation_Id")
    @Expose
    private String Designation_Id;
    @SerializedName("Designation_Name")
    @Expose
    private String Designation_Name;
    @SerializedName("Person_Name")
    @Expose
    private String Person_Name;
    @SerializedName("Zone_Id")
    @Expose
    private String Zone_Id;
    @SerializedName("Zone_Name")
    @Expose
    private String Zone_Name;
    @SerializedName("Circle_Id")
    @Expose
    private String Circle_Id;
    @SerializedName("Circle_Name")
    @Expose
    private String Circle_Name;
    @SerializedName("Division_Id")
    @Expose
    private String Division_Id;
    @SerializedName("Division_Name")
    @Expose
    private String Division_Name;
    @SerializedName("Person_TelePhone")
    @Expose
    private String Person_TelePhone;
    @SerializedName("Person_ProfilePIC")
    @Expose
    private String Person_ProfilePIC;
    @SerializedName("UserType_Desc")
    @Expose
    private String UserType_Desc;
    @SerializedName("Person_FName")
    @Expose
    private String Person_FName;
    @SerializedName("Person_Address")
    @Expose
    private String Person_Address;
    @SerializedName("Person_Pic_File")
    @Expose
    private String Person_Pic_File;
    /**
     * Holds whatever text the JSON carries under this key; no encoding or decoding is done here,
     * and a large value stays in memory for as long as the object lives.
     */
    @SerializedName("Person_Base_64")
    @Expose
    private String Person_Base_64;
    @SerializedName("Client_Code")
    @Expose
    private String Client_Code;
    /**
     * Gson's default settings leave out null fields when writing, so an unset error message does
     * not appear in the output at all, rather than appearing as null.
     */
    @SerializedName("Error_Message")
    @Expose
    private String Error_Message;





    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    /**
     * Returns the value mapped from the "response" key, or null if that key was absent in the
     * parsed JSON.
     */
    public String getResult() {
        return Result;
    }

    /**
     * Assigns without the this prefix because the parameter is lower-case and does not shadow the
     * capitalised field; the later setters follow the same pattern.
     */
    public void setResult(String result) {
        Result = result;
    }

    public String getULB_Id() {
        return ULB_Id;
    }

    public void setULB_Id(String ULB_Id) {
        this.ULB_Id = ULB_Id;
    }

    public String getULB_Name() {
        return ULB_Name;
    }

    public void setULB_Name(String ULB_Name) {
        this.ULB_Name = ULB_Name;
    }

    public String getDistrict_Id() {
        return District_Id;
    }

    public void setDistrict_Id(String district_Id) {
        District_Id = district_Id;
    }

    public String getDistrict_Name() {
        return District_Name;
    }

    public void setDistrict_Name(String district_Name) {
        District_Name = district_Name;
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

    public String getDepartment_Id() {
        return Department_Id;
    }

    public void setDepartment_Id(String department_Id) {
        Department_Id = department_Id;
    }

    public String getDepartment_Name() {
        return Department_Name;
    }

    public void setDepartment_Name(String department_Name) {
        Department_Name = department_Name;
    }

    public String getDesignation_Id() {
        return Designation_Id;
    }

    public void setDesignation_Id(String designation_Id) {
        Designation_Id = designation_Id;
    }

    public String getDesignation_Name() {
        return Designation_Name;
    }

    public void setDesignation_Name(String designation_Name) {
        Designation_Name = designation_Name;
    }

    public String getPerson_Name() {
        return Person_Name;
    }

    public void setPerson_Name(String person_Name) {
        Person_Name = person_Name;
    }

    public String getZone_Id() {
        return Zone_Id;
    }

    public void setZone_Id(String zone_Id) {
        Zone_Id = zone_Id;
    }

    public String getZone_Name() {
        return Zone_Name;
    }

    public void setZone_Name(String zone_Name) {
        Zone_Name = zone_Name;
    }

    public String getCircle_Id() {
        return Circle_Id;
    }

    public void setCircle_Id(String circle_Id) {
        Circle_Id = circle_Id;
    }

    public String getCircle_Name() {
        return Circle_Name;
    }

    public void setCircle_Name(String circle_Name) {
        Circle_Name = circle_Name;
    }

    public String getDivision_Id() {
        return Division_Id;
    }

    public void setDivision_Id(String division_Id) {
        Division_Id = division_Id;
    }

    public String getDivision_Name() {
        return Division_Name;
    }

    public void setDivision_Name(String division_Name) {
        Division_Name = division_Name;
    }

    public String getPerson_TelePhone() {
        return Person_TelePhone;
    }

    public void setPerson_TelePhone(String person_TelePhone) {
        Person_TelePhone = person_TelePhone;
    }

    public String getPerson_ProfilePIC() {
        return Person_ProfilePIC;
    }

    public void setPerson_ProfilePIC(String person_ProfilePIC) {
        Person_ProfilePIC = person_ProfilePIC;
    }

    public String getUserType_Desc() {
        return UserType_Desc;
    }

    public void setUserType_Desc(String userType_Desc) {
        UserType_Desc = userType_Desc;
    }

    public String getPerson_FName() {
        return Person_FName;
    }

    public void setPerson_FName(String person_FName) {
        Person_FName = person_FName;
    }

    public String getPerson_Address() {
        return Person_Address;
    }

    public void setPerson_Address(String person_Address) {
        Person_Address = person_Address;
    }

    public String getPerson_Pic_File() {
        return Person_Pic_File;
    }

    public void setPerson_Pic_File(String person_Pic_File) {
        Person_Pic_File = person_Pic_File;
    }

    public String getPerson_Base_64() {
        return Person_Base_64;
    }

    public void setPerson_Base_64(String person_Base_64) {
        Person_Base_64 = person_Base_64;
    }

    public String getClient_Code() {
        return Client_Code;
    }

    public void setClient_Code(String client_Code) {
        Client_Code = client_Code;
    }

    public String getError_Message() {
        return Error_Message;
    }

    /**
     * Like every setter in the class, it stores the argument as given, including null or an empty
     * string, with no trimming or validation.
     */
    public void setError_Message(String error_Message) {
        Error_Message = error_Message;
    }
}
