/*
 * Part of the server stand-in (see StubServer): the Jal Nigam calls (a person's works, a package's
 * physical components and deliverables).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.ProjectRoutes.num;
import static stubserver.ProjectRoutes.number;
import static stubserver.ProjectRoutes.percent;
import static stubserver.ProjectRoutes.pick;
import static stubserver.ProjectRoutes.select;

class JalRoutes {

    /** Helper.JalProject_Helper's constructor, in order. */
    private static final String[] KEYS = {"Zone_Name", "Circle_Name", "Division_Name", "ProjectWorkPkg_Work_Id",
            "ProjectWorkPkg_Id", "ProjectWork_Project_Id", "Project_Name", "ProjectWork_Name", "ProjectWork_ProjectCode",
            "ProjectWorkPkg_Code", "ProjectWorkPkg_Name", "ProjectWorkPkg_AgreementAmount", "ProjectWorkPkg_Agreement_Date",
            "ProjectWorkPkg_Due_Date", "ProjectWorkPkg_Agreement_No", "Fund_Expenditure_Total", "Fund_Remaining",
            "Vendor_Name", "Vendor_Person_Id", "Vendor_Mobile", "ReportingStaff_JEAPE_Name", "ReportingStaff_AEPE_Name",
            "ProjectWork_GO_Path", "ProjectWork_Budget", "Physical_Progress", "Financial_Progress",
            "Financial_Progress_Per", "PhysicalProgressTrackingType", "Zone_Id", "Circle_Id", "Division_Id",
            "Fund_Allocated_Total"};

    /** The package a request names: ProjectWork_Id = package work id, ProjectDPR_Id = package id. */
    private static final String[] PACKAGE = {"ProjectWorkPkg_Work_Id", "ProjectWorkPkg_Id"};

    static void register(StubServer server) {
        server.route("POST", "/api/DPRWork2", r -> {
            List<Object> found = new ArrayList<>();
            for (JsonElement e : server.table("jal_works")) {
                JsonObject w = e.getAsJsonObject();
                if (w.getAsJsonArray("Person_Ids").toString().contains("\"" + r.field("Person_Id") + "\"")) {
                    double allocated = number(w, "Fund_Allocated_Total"), spent = number(w, "Fund_Expenditure_Total");
                    Map<String, Object> row = pick(w, KEYS);
                    row.put("Fund_Remaining", num(allocated - spent));
                    row.put("Financial_Progress", num(spent));
                    row.put("Financial_Progress_Per", num(percent(spent, allocated)));
                    found.add(row);
                }
            }
            return found;
        });
        server.route("POST", "/api/PhysicalProgress", r -> select(server, "jal_components", packageOf(r), PACKAGE,
                "PhysicalProgressComponent_Component", "PhysicalProgressComponent_Id", "PhysicalProgress_Current",
                "PhysicalProgress_Total", "Unit_Name"));
        server.route("POST", "/api/Deliverables", r -> select(server, "jal_deliverables", packageOf(r), PACKAGE,
                "Deliverables_Id", "Deliverables_Deliverables", "Unit_Name", "Deliverables_Total", "DeliverablesTotal_Current"));
    }

    private static StubServer.Request packageOf(StubServer.Request r) {
        r.form.put("ProjectWorkPkg_Work_Id", r.field("ProjectWork_Id"));
        r.form.put("ProjectWorkPkg_Id", r.field("ProjectDPR_Id"));
        return r;
    }
}
