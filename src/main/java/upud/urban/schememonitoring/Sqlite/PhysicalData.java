/*
 * Describes one row of the physical table. Its constants give the table and column names that
 * MyDatabaseAnswer uses in SQL, and CREATE_TABLE builds the schema from them. Instances are filled
 * through the setters by getAllPhysical. The column layout matches DelivrableData, except that the
 * stored names here equal the field names.
 */
package upud.urban.schememonitoring.Sqlite;

public class PhysicalData {

    public static final String TABLE_NAME = "physical";

    public static final String COLUMN_ID = "id";
    /**
     * The component id is the key updateItemPhy matches on, and nothing prevents duplicates, so
     * one update can change several rows.
     */
    public static final String COLUMN_COMPONENTID = "Component_Id";
    public static final String COLUMN_COMPONENTNAME = "Component";
    public static final String COLUMN_UNITNAME = "Unit_Name";
    public static final String COLUMN_TOTAL = "Total";
    public static final String COLUMN_CURRENT = "Current";

    /**
     * Assigned by SQLite on insert through AUTOINCREMENT, so it is meaningful only on rows read
     * back.
     */
    private int id;

    /**
     * All values are kept as strings, matching the TEXT columns, so Total and Current are never
     * checked as numbers.
     */
    private String Component_Id, Component, Unit_Name, Total, Current;

    // Create table SQL query
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + "("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_COMPONENTID + " TEXT,"
                    + COLUMN_COMPONENTNAME + " TEXT,"
                    + COLUMN_UNITNAME + " TEXT,"
                    + COLUMN_TOTAL + " TEXT,"
                    + COLUMN_CURRENT + " TEXT"

                    + ")";

    public PhysicalData() {
    }

    /**
     * Arguments follow the CREATE_TABLE column order, with the generated id first.
     */
    public PhysicalData(int id, String Component_Id, String Component, String Unit_Name, String Total, String Current) {
        this.id = id;
        this.Component_Id = Component_Id;
        this.Component = Component;
        this.Unit_Name = Unit_Name;
        this.Total = Total;
        this.Current = Current;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getComponent_Id() {
        return Component_Id;
    }

    public void setComponent_Id(String component_Id) {
        Component_Id = component_Id;
    }

    public String getComponent() {
        return Component;
    }

    public void setComponent(String component) {
        Component = component;
    }

    public String getUnit_Name() {
        return Unit_Name;
    }

    public void setUnit_Name(String unit_Name) {
        Unit_Name = unit_Name;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public String getCurrent() {
        return Current;
    }

    public void setCurrent(String current) {
        Current = current;
    }
}
