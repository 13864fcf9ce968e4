/*
 * Holds one physical-progress component row as six String values: a serial number, the component
 * text and id, current and total progress, and a unit name. The constructor sets all six at once,
 * and each value then has a plain getter and setter, with no parsing or checking of the progress
 * figures.
 */
package upud.urban.schememonitoring.Helper;

public class PhysicalData_Helper {
    private String PhysicalProgressComponent_Component,PhysicalProgressComponent_Id,PhysicalProgress_Current,PhysicalProgress_Total,Unit_Name,srno;
;

    /**
     * srno is the first argument but the last declared field. All six parameters are Strings, so
     * an argument in the wrong position compiles and lands in another field.
     */
    public PhysicalData_Helper( String srno,String physicalProgressComponent_Component, String physicalProgressComponent_Id, String physicalProgress_Current, String physicalProgress_Total, String unit_Name) {
        PhysicalProgressComponent_Component = physicalProgressComponent_Component;
        PhysicalProgressComponent_Id = physicalProgressComponent_Id;
        PhysicalProgress_Current = physicalProgress_Current;
        PhysicalProgress_Total = physicalProgress_Total;
        Unit_Name = unit_Name;
        this.srno = srno;
    }

    public String getSrno() {
        return srno;
    }

    public void setSrno(String srno) {
        this.srno = srno;
    }

    public String getPhysicalProgressComponent_Component() {
        return PhysicalProgressComponent_Component;
    }

    public void setPhysicalProgressComponent_Component(String physicalProgressComponent_Component) {
        PhysicalProgressComponent_Component = physicalProgressComponent_Component;
    }

    public String getPhysicalProgressComponent_Id() {
        return PhysicalProgressComponent_Id;
    }

    public void setPhysicalProgressComponent_Id(String physicalProgressComponent_Id) {
        PhysicalProgressComponent_Id = physicalProgressComponent_Id;
    }

    public String getPhysicalProgress_Current() {
        return PhysicalProgress_Current;
    }

    public void setPhysicalProgress_Current(String physicalProgress_Current) {
        PhysicalProgress_Current = physicalProgress_Current;
    }

    /**
     * Current and total progress are separate text values; any ratio between them must be worked
     * out by the caller after parsing both.
     */
    public String getPhysicalProgress_Total() {
        return PhysicalProgress_Total;
    }

    public void setPhysicalProgress_Total(String physicalProgress_Total) {
        PhysicalProgress_Total = physicalProgress_Total;
    }

    public String getUnit_Name() {
        return Unit_Name;
    }

    public void setUnit_Name(String unit_Name) {
        Unit_Name = unit_Name;
    }
}
