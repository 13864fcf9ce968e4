/*
 * Carries one committee member's contact details (user type description, designation, email,
 * mobile number and name) as five Strings, set together in the constructor and then read or
 * replaced through getters and setters.
 */
package upud.urban.schememonitoring.Helper;

public class CommiteMember_Helper {

    private String UserType_Desc;
    private String Designation;
    private String Person_EmailId;
    private String Person_Mobile1;
    private String Person_Name;



    /**
     * This is the only constructor, so an instance cannot be created without arguments. All five
     * parameters are Strings, so passing them in the wrong order still compiles; callers must
     * follow this order: type description, designation, email, mobile, name.
     */
    public CommiteMember_Helper(String userType_Desc, String designation, String person_EmailId, String person_Mobile1, String person_Name) {
        this.UserType_Desc = userType_Desc;
        this.Designation = designation;
        this.Person_EmailId = person_EmailId;
        this.Person_Mobile1 = person_Mobile1;
        this.Person_Name = person_Name;
    }


    public String getUserType_Desc() {
        return UserType_Desc;
    }

    public void setUserType_Desc(String userType_Desc) {
        UserType_Desc = userType_Desc;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public String getPerson_EmailId() {
        return Person_EmailId;
    }

    public void setPerson_EmailId(String person_EmailId) {
        Person_EmailId = person_EmailId;
    }

    public String getPerson_Mobile1() {
        return Person_Mobile1;
    }

    public void setPerson_Mobile1(String person_Mobile1) {
        Person_Mobile1 = person_Mobile1;
    }

    public String getPerson_Name() {
        return Person_Name;
    }

    public void setPerson_Name(String person_Name) {
        Person_Name = person_Name;
    }
}
