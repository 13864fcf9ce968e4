/*
 * Models one row of the school table, which holds a question, its answer type, the chosen answer
 * and a status. The constants feed MyDatabaseAnswer's queries and CREATE_TABLE. Rows come back
 * either through the seven-argument constructor (getNote, getNotematch) or through the setters
 * (getAllNotes). The question id is the lookup key for reads, counts and updates, although the
 * schema does not make it unique.
 */
package upud.urban.schememonitoring.Sqlite;

public class Note {

    public static final String TABLE_NAME = "school";

    // The stored column names stay; each constant is named for what its column holds.
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_QUESTION_ID = "schoolcode";
    public static final String COLUMN_QUESTION = "branchname";
    public static final String COLUMN_ANSWER_TYPE = "branchlogo";
    public static final String COLUMN_STATUS = "userid";
    public static final String COLUMN_ANSWER = "userpassword";
    public static final String COLUMN_ANSWER_ID = "branchcode";

    /**
     * Mirrors the AUTOINCREMENT key and is set only on notes read from the table; insertNote never
     * uses it.
     */
    private int id;
    private String questionId;
    private String question;
    private String answerType;
    private String status;
    private String answer;
    private String answerId;


    // Create table SQL query
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + "("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_QUESTION_ID + " TEXT,"
                    + COLUMN_QUESTION + " TEXT,"
                    + COLUMN_ANSWER_TYPE + " TEXT,"
                    + COLUMN_STATUS + " TEXT,"
                    + COLUMN_ANSWER + " TEXT,"
                    + COLUMN_ANSWER_ID + " TEXT"

                    + ")";

    public Note() {
    }

    /**
     * Arguments follow the CREATE_TABLE column order, which differs from insertNote's parameter
     * order where question comes before questionId.
     */
    public Note(int id, String questionId, String question, String answerType, String status, String answer, String answerId) {
        this.id = id;
        this.questionId = questionId;
        this.question = question;
        this.answerType = answerType;
        this.status = status;
        this.answer = answer;
        this.answerId = answerId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }
}
