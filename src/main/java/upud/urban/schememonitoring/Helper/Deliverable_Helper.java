/*
 * Represents one deliverable row, stored as text: identifier, description, unit name, total and
 * current total, plus a serial number string. A single constructor fills all six values, and
 * getters and setters allow later changes.
 */
package upud.urban.schememonitoring.Helper;

public class Deliverable_Helper {

    private String Deliverables_Id;
    private String Deliverables_Deliverables;
    private String Unit_Name;
    private String Deliverables_Total;
    private String DeliverablesTotal_Current;
    private String srno;
    /**
     * srno comes first in the parameter list but is assigned last. Position, not field order,
     * decides where each value lands, and because all six parameters are Strings a misordered call
     * still compiles. The parameters Deliverables_Id, Deliverables_Deliverables, Unit_Name and
     * Deliverables_Total have exactly the same names as their fields, so those assignments need
     * the this. prefix to reach the fields.
     */
    public Deliverable_Helper(String srno,String Deliverables_Id, String Deliverables_Deliverables, String Unit_Name, String Deliverables_Total, String deliverablesTotal_Current) {
        this.Deliverables_Id = Deliverables_Id;
        this.Deliverables_Deliverables = Deliverables_Deliverables;
        this.Unit_Name = Unit_Name;
        this.Deliverables_Total = Deliverables_Total;
        this.DeliverablesTotal_Current = deliverablesTotal_Current;
        this.srno = srno;
    }

    public String getDeliverables_Id() {
        return Deliverables_Id;
    }

    public void setDeliverables_Id(String deliverables_Id) {
        Deliverables_Id = deliverables_Id;
    }

    public String getDeliverables_Deliverables() {
        return Deliverables_Deliverables;
    }

    public void setDeliverables_Deliverables(String deliverables_Deliverables) {
        Deliverables_Deliverables = deliverables_Deliverables;
    }

    public String getUnit_Name() {
        return Unit_Name;
    }

    public void setUnit_Name(String unit_Name) {
        Unit_Name = unit_Name;
    }

    public String getDeliverables_Total() {
        return Deliverables_Total;
    }

    public void setDeliverables_Total(String deliverables_Total) {
        Deliverables_Total = deliverables_Total;
    }

    public String getDeliverablesTotal_Current() {
        return DeliverablesTotal_Current;
    }

    public void setDeliverablesTotal_Current(String deliverablesTotal_Current) {
        DeliverablesTotal_Current = deliverablesTotal_Current;
    }

    public String getSrno() {
        return srno;
    }

    public void setSrno(String srno) {
        this.srno = srno;
    }
}
