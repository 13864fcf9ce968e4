/*
 * Groups a financial year's id, name and project count, all as text, with a list of child entries;
 * everything is set through setters after default construction.
 */
package upud.urban.schememonitoring.Helper;

import java.util.ArrayList;

public class Parents_ListData {
    private String FinancialYear_Id,FinancialYear_Name,FinancialYear_ProjectCount;
    /**
     * Stays null until setChildren is called. The setter keeps the given list reference, so later
     * changes to that list show through getChildren.
     */
    private ArrayList<Child_ListData> children;

    public String getFinancialYear_Id() {
        return FinancialYear_Id;
    }

    public void setFinancialYear_Id(String financialYear_Id) {
        FinancialYear_Id = financialYear_Id;
    }

    public String getFinancialYear_Name() {
        return FinancialYear_Name;
    }

    public void setFinancialYear_Name(String financialYear_Name) {
        FinancialYear_Name = financialYear_Name;
    }

    public String getFinancialYear_ProjectCount() {
        return FinancialYear_ProjectCount;
    }

    public void setFinancialYear_ProjectCount(String financialYear_ProjectCount) {
        FinancialYear_ProjectCount = financialYear_ProjectCount;
    }

    public ArrayList<Child_ListData> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<Child_ListData> children){
        this.children = children;
    }
}
