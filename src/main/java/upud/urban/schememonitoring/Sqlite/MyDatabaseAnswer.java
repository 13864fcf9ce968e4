/*
 * Opens one SQLite database file holding three tables: school (through Note), physical and
 * Deliverables. onCreate builds all of them from each class's CREATE_TABLE, and onUpgrade drops
 * and rebuilds them. For each table there are methods to insert a row, update rows by a key
 * column, delete every row and read every row back into objects. Each method opens the database
 * itself and binds values through ContentValues or ? arguments. Updates and lookups match on the
 * question id or component id rather than the primary key, so they act on every row sharing that
 * value.
 */
package upud.urban.schememonitoring.Sqlite;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class MyDatabaseAnswer extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "school_db";

    /**
     * A null cursor factory means default cursors. Raising DATABASE_VERSION on an existing install
     * triggers onUpgrade.
     */
    public MyDatabaseAnswer(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet, so a table added here later reaches
        // existing installs only through an onUpgrade.
        db.execSQL(Note.CREATE_TABLE);
        db.execSQL(PhysicalData.CREATE_TABLE);
        db.execSQL(DelivrableData.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Drop older table if existed
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + Note.TABLE_NAME);
        // Both version numbers are ignored. Every upgrade drops all three tables and recreates
        // them empty, so stored answers and progress values are lost.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + PhysicalData.TABLE_NAME);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + DelivrableData.TABLE_NAME);

        // Create tables again
        onCreate(sqLiteDatabase);

    }


    /**
     * The parameter order (question before questionId) differs from the column order, so callers
     * must follow this signature. The row id or -1 that insert returns is dropped, so the caller
     * cannot tell whether the row was stored.
     */
    public void insertNote(String question, String questionId, String answerType, String status, String answer, String answerId) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(Note.COLUMN_QUESTION_ID, questionId);
        values.put(Note.COLUMN_QUESTION, question);
        values.put(Note.COLUMN_ANSWER_TYPE, answerType);
        values.put(Note.COLUMN_STATUS, status);
        values.put(Note.COLUMN_ANSWER, answer);
        values.put(Note.COLUMN_ANSWER_ID, answerId);


        db.insert(Note.TABLE_NAME, null, values);
        db.close();
    }

    /**
     * Looks a note up by question id, not by the primary key. If several rows share that id, the
     * first row the cursor reaches is returned, and null comes back when none exists.
     */
    @SuppressLint("Range")
    public Note getNote(final String id) {

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(Note.TABLE_NAME,
                new String[]{Note.COLUMN_ID, Note.COLUMN_QUESTION_ID,
                        Note.COLUMN_QUESTION, Note.COLUMN_ANSWER_TYPE,Note.COLUMN_STATUS,
                        Note.COLUMN_ANSWER, Note.COLUMN_ANSWER_ID},

                Note.COLUMN_QUESTION_ID + "=?",
                new String[]{id}, null, null, null, null);

        // no row for that id: no note
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }


        // Columns are read by name, so projection order does not matter. @SuppressLint("Range")
        // silences the lint warning that getColumnIndex may return -1; every column named here is
        // in the projection.
        Note note = new Note(
                cursor.getInt(cursor.getColumnIndex(Note.COLUMN_ID)),
                cursor.getString(cursor.getColumnIndex(Note.COLUMN_QUESTION_ID)),
                cursor.getString(cursor.getColumnIndex(Note.COLUMN_QUESTION)),
                cursor.getString(cursor.getColumnIndex(Note.COLUMN_ANSWER_TYPE)),
                cursor.getString(cursor.getColumnIndex(Note.COLUMN_STATUS)),
                cursor.getString(cursor.getColumnIndex(Note.COLUMN_ANSWER)),
                cursor.getString(cursor.getColumnIndex(Note.COLUMN_ANSWER_ID)));


        cursor.close();
        return note;
    }



    /**
     * Reads every row. An empty table yields an empty list, never null.
     */
    @SuppressLint("Range")
    public List<Note> getAllNotes() {
        List<Note> notes = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + Note.TABLE_NAME;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // moveToFirst returns false on an empty cursor, which skips the do-while; without this
        // check the loop would read a row before testing for one.
        if (cursor.moveToFirst()) {
            do {

                Note note = new Note();
                note.setId(cursor.getInt(cursor.getColumnIndex(Note.COLUMN_ID)));
                note.setQuestionId(cursor.getString(cursor.getColumnIndex(Note.COLUMN_QUESTION_ID)));
                note.setQuestion(cursor.getString(cursor.getColumnIndex(Note.COLUMN_QUESTION)));
                note.setAnswerType(cursor.getString(cursor.getColumnIndex(Note.COLUMN_ANSWER_TYPE)));
                note.setStatus(cursor.getString(cursor.getColumnIndex(Note.COLUMN_STATUS)));
                note.setAnswer(cursor.getString(cursor.getColumnIndex(Note.COLUMN_ANSWER)));
                note.setAnswerId(cursor.getString(cursor.getColumnIndex(Note.COLUMN_ANSWER_ID)));

                notes.add(note);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return notes;
    }

    /**
     * Counts rows for one question id by fetching them and calling getCount, giving 0 when there
     * are none. String.valueOf turns a null id into the text "null", which then matches only rows
     * holding that literal.
     */
    public int getNotesCount(String questionId) {

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + Note.TABLE_NAME + " WHERE (" + Note.COLUMN_QUESTION_ID + " = ?)";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(questionId)});

        int count = cursor.getCount();

        cursor.close();

        return count;
    }

    /**
     * Returns the first row where status, question id and answer all equal the given values, or
     * null if none does. One differing field, for example the same id and answer but another
     * status, gives null.
     */
    @SuppressLint("Range")
    public Note getNotematch(final String id, final String status, final String answer) {

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + Note.TABLE_NAME + " WHERE (" + Note.COLUMN_STATUS + " = ? AND "+
                Note.COLUMN_QUESTION_ID + " = ? AND "  + Note.COLUMN_ANSWER + " = ?)";
        // The bind order follows the placeholders in the SQL (status, id, answer), not the
        // parameter order (id, status, answer).
        Cursor cursor = db.rawQuery(selectQuery,
                new String[]{String.valueOf(status), String.valueOf(id), String.valueOf(answer)});


        // no row matches: no note, so the check fails
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }


        Note note = new Note(
                cursor.getInt(cursor.getColumnIndex(Note.COLUMN_ID)),
                cursor.getString(cursor.getColumnIndex(Note.COLUMN_QUESTION_ID)),
                cursor.getString(cursor.getColumnIndex(Note.COLUMN_QUESTION)),
                cursor.getString(cursor.getColumnIndex(Note.COLUMN_ANSWER_TYPE)),
                cursor.getString(cursor.getColumnIndex(Note.COLUMN_STATUS)),
                cursor.getString(cursor.getColumnIndex(Note.COLUMN_ANSWER)),
                cursor.getString(cursor.getColumnIndex(Note.COLUMN_ANSWER_ID)));


        cursor.close();
        return note;
    }


    public boolean update( String name, String salary) {
        SQLiteDatabase db = this.getReadableDatabase();
        // sql query to update the database
        db.execSQL("UPDATE school SET name = ? WHERE salary = ?",
                new Object[]{String.valueOf(name), String.valueOf(salary)});

        return true;

    }

    /**
     * Overwrites answer, answerId and status on every row with this question id. If no row has
     * that id, nothing changes and no row is added; getNotesCount tells which case holds.
     */
    public void updateItem(final String QID,String answer ,final String answerId, final String status) {

        SQLiteDatabase db = this.getWritableDatabase();


        ContentValues contentValues = new ContentValues();
        contentValues.put(Note.COLUMN_ANSWER, answer);
        contentValues.put(Note.COLUMN_ANSWER_ID, answerId);
        contentValues.put(Note.COLUMN_STATUS, status);

        String selection = Note.COLUMN_QUESTION_ID + "=?";
        String[] selectionArgs = {QID};

        db.update(Note.TABLE_NAME, contentValues, selection, selectionArgs);

    }

    /**
     * A null where clause deletes every row. AUTOINCREMENT keeps its counter, so ids of later
     * inserts do not restart at 1.
     */
    public void deleteNote() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(Note.TABLE_NAME, null, null);
        db.close();
    }

    /* SQLITE PHYSICAL DATA */

    public void insertPhysical( String COMPID, String COMPNAME, String UNITNAME, String TOTAL, String CURRENT) {

        // Adds one physical row. Current starts at whatever value the caller passes, and only
        // updateItemPhy changes it afterwards.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(PhysicalData.COLUMN_COMPONENTID, COMPID);
        values.put(PhysicalData.COLUMN_COMPONENTNAME, COMPNAME);
        values.put(PhysicalData.COLUMN_UNITNAME, UNITNAME);
        values.put(PhysicalData.COLUMN_TOTAL, TOTAL);
        values.put(PhysicalData.COLUMN_CURRENT, CURRENT);

        db.insert(PhysicalData.TABLE_NAME, null, values);
        db.close();
    }

    /**
     * Changes only Current on every row whose component id matches. Total and the other columns
     * stay as inserted, and an unknown id updates nothing.
     */
    public void updateItemPhy(final String COMPID,final String current) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(PhysicalData.COLUMN_CURRENT, current);

        String selection = PhysicalData.COLUMN_COMPONENTID + "=?";
        String[] selectionArgs = {COMPID};

        db.update(PhysicalData.TABLE_NAME, contentValues, selection, selectionArgs);

    }
    /**
     * Empties the physical table and leaves the other two untouched.
     */
    public void deletePhysical() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(PhysicalData.TABLE_NAME, null, null);
        db.close();
    }

    public String alldataPHY(){

        String data = null;
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM " + PhysicalData.TABLE_NAME;
        db.execSQL(selectQuery);
        db.close();
        return data;
    }
    public  ArrayList getPhysicalNames()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String>   array_list = new ArrayList<>();
        Cursor res =  db.rawQuery( "select * from physical", null );
        res.moveToFirst();

        while(res.isAfterLast() == false){
            array_list.add(res.getString(res.getColumnIndex("name")));
            res.moveToNext();
        }
        res.close();
        return array_list;
    }

    /**
     * Copies each physical row into a new PhysicalData through its setters. An empty table gives
     * an empty list.
     */
    @SuppressLint("Range")
    public List<PhysicalData> getAllPhysical() {
        List<PhysicalData> rows = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + PhysicalData.TABLE_NAME;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                PhysicalData row = new PhysicalData();
                row.setId(cursor.getInt(cursor.getColumnIndex(PhysicalData.COLUMN_ID)));
                row.setComponent_Id(cursor.getString(cursor.getColumnIndex(PhysicalData.COLUMN_COMPONENTID)));
                row.setComponent(cursor.getString(cursor.getColumnIndex(PhysicalData.COLUMN_COMPONENTNAME)));
                row.setUnit_Name(cursor.getString(cursor.getColumnIndex(PhysicalData.COLUMN_UNITNAME)));
                row.setTotal(cursor.getString(cursor.getColumnIndex(PhysicalData.COLUMN_TOTAL)));
                row.setCurrent(cursor.getString(cursor.getColumnIndex(PhysicalData.COLUMN_CURRENT)));

                rows.add(row);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return rows;
    }

    /**
     * Has the same shape as insertPhysical, but the DelivrableData constants map to the
     * Deliverables table's own column names.
     */
    public void insertDelivrableData( String COMPID, String COMPNAME, String UNITNAME, String TOTAL, String CURRENT) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DelivrableData.COLUMN_COMPONENTID, COMPID);
        values.put(DelivrableData.COLUMN_COMPONENTNAME, COMPNAME);
        values.put(DelivrableData.COLUMN_UNITNAME, UNITNAME);
        values.put(DelivrableData.COLUMN_TOTAL, TOTAL);
        values.put(DelivrableData.COLUMN_CURRENT, CURRENT);

        db.insert(DelivrableData.TABLE_NAME, null, values);
        db.close();
    }

    /**
     * Sets Current on every Deliverables row with this component id, and nothing else.
     */
    public void updateItemDelivrable(final String COMPID,final String current) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(DelivrableData.COLUMN_CURRENT, current);

        String selection = DelivrableData.COLUMN_COMPONENTID + "=?";
        String[] selectionArgs = {COMPID};

        db.update(DelivrableData.TABLE_NAME, contentValues, selection, selectionArgs);

    }
    /**
     * Clears only the Deliverables table.
     */
    public void deleteDelivrable() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(DelivrableData.TABLE_NAME, null, null);
        db.close();
    }

    /**
     * Builds one DelivrableData per row through the setters. When there are no rows the list comes
     * back empty, not null.
     */
    @SuppressLint("Range")
    public List<DelivrableData> getAllDelivrable() {
        List<DelivrableData> rows = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + DelivrableData.TABLE_NAME;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                DelivrableData row = new DelivrableData();
                row.setId(cursor.getInt(cursor.getColumnIndex(DelivrableData.COLUMN_ID)));
                row.setComponent_Id(cursor.getString(cursor.getColumnIndex(DelivrableData.COLUMN_COMPONENTID)));
                row.setComponent(cursor.getString(cursor.getColumnIndex(DelivrableData.COLUMN_COMPONENTNAME)));
                row.setUnit_Name(cursor.getString(cursor.getColumnIndex(DelivrableData.COLUMN_UNITNAME)));
                row.setTotal(cursor.getString(cursor.getColumnIndex(DelivrableData.COLUMN_TOTAL)));
                row.setCurrent(cursor.getString(cursor.getColumnIndex(DelivrableData.COLUMN_CURRENT)));

                rows.add(row);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return rows;
    }
}
