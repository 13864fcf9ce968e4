package upud.urban.schememonitoring.Sqlite;

public class Note {

    public static final String TABLE_NAME = "school";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_SCHOOLCODE = "schoolcode";
    public static final String COLUMN_BRANCHNAME = "branchname";
    public static final String COLUMN_BRANCHLOGO = "branchlogo";
    public static final String COLUMN_USERID = "userid";
    public static final String COLUMN_PASSWORD = "userpassword";
    public static final String COLUMN_BRANCHCODE = "branchcode";

    private int id;
    private String schoolcode;
    private String branchname;
    private String branchlogo;
    private String userid;
    private String userpassword;
    private String branchcode;


    // Create table SQL query
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + "("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_SCHOOLCODE + " TEXT,"
                    + COLUMN_BRANCHNAME + " TEXT,"
                    + COLUMN_BRANCHLOGO + " TEXT,"
                    + COLUMN_USERID + " TEXT,"
                    + COLUMN_PASSWORD + " TEXT,"
                    + COLUMN_BRANCHCODE + " TEXT"

                    + ")";

    public Note() {
    }

    public Note(int id, String schoolcode, String branchname, String branchlogo, String userid, String userpassword, String branchcode) {
        this.id = id;
        this.schoolcode = schoolcode;
        this.branchname = branchname;
        this.branchlogo = branchlogo;
        this.userid = userid;
        this.userpassword = userpassword;
        this.branchcode = branchcode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSchCode() {
        return schoolcode;
    }

    public void setSchCode(String schoolcode) {
        this.schoolcode = schoolcode;
    }

    public String getBranName() {
        return branchname;
    }

    public void setBranName(String branchname) {
        this.branchname = branchname;
    }

    public String getBranlogo() {
        return branchlogo;
    }

    public void setBranlogo(String branchlogo) {
        this.branchlogo = branchlogo;
    }
    public String getuserid() {
        return userid;
    }

    public void setuserid(String userid) {
        this.userid = userid;
    }

    public String getuserpassword() {
        return userpassword;
    }

    public void setuserpassword(String userpassword) {
        this.userpassword = userpassword;
    }

    public String getbrancode() {
        return branchcode;
    }

    public void setbrancode(String branchcode) {
        this.branchcode = branchcode;
    }
}
