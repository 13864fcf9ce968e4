/*
 * Part of the server stand-in (see StubServer): the questionnaires (a work's questions, their
 * answers, a scheme's DPR questions) and DPRWorkUpdate, which stores a progress report or a
 * closing with its photos and updates that work's figures.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.ProjectRoutes.nextId;
import static stubserver.ProjectRoutes.num;
import static stubserver.ProjectRoutes.percent;
import static stubserver.ProjectRoutes.pickAll;
import static stubserver.ProjectRoutes.text;

class ReportRoutes {

    private static final String[] PHOTO_SLOTS = {"B1", "B2", "A1", "A2"};

    static void register(StubServer server) {
        server.route("GET", "/api/QuestionireOnly/{id}", r -> pickAll(
                server.rows("project_questions", "ProjectQuestionnaire_Project_Id", r.param("id")),
                "ProjectQuestionnaire_Name", "ProjectQuestionnaire_Id", "ProjectQuestionnaire_Type"));
        server.route("GET", "/api/QuestionireAnswer/{id}", r -> pickAll(
                server.rows("question_answers", "ProjectQuestionnaire_Id", r.param("id")),
                "ProjectAnswer_Name", "ProjectAnswer_Id"));
        server.route("GET", "/api/DPRQuestionnaire/{id}", r -> pickAll(
                server.rows("dpr_questions", "Scheme_Id", r.param("id")),
                "DPRQuestionnaire_Name", "DPRQuestionnaire_Id"));
        server.route("POST", "/api/DPRWorkUpdate", r -> update(server, r));
    }

    /** Running_projectReport.ParaJAL's body, or Close_Project.Para's (which carries Project_Completion_Date). */
    static Object update(StubServer server, StubServer.Request r) {
        String dprId = r.field("ProjectDPR_Id"), workId = r.field("ProjectWork_Id");
        JsonObject work = null;
        for (JsonElement e : server.rows("project_works", "ProjectDPR_Id", dprId)) {
            if (text(e.getAsJsonObject(), "ProjectWork_Id").equals(workId)) {
                work = e.getAsJsonObject();
            }
        }
        // a Jal Nigam work is posted as ProjectDPR_Id = package work id, ProjectWork_Id = project id
        JsonObject jal = server.row("jal_works", "ProjectWorkPkg_Work_Id", dprId);
        if (work == null && jal != null && text(jal, "ProjectWork_Project_Id").equals(workId)) {
            work = jal;
        }
        if (work == null) {
            throw new IllegalArgumentException("no work " + dprId + "/" + workId);
        }
        boolean closing = r.json.has("Project_Completion_Date");
        double spent = Double.parseDouble(r.field("BudgetUtilized"));
        String physical = r.field("PhysicalProgress");
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        JsonObject staff = server.row("project_staff", "Person_Id", r.field("Person_Id"));
        String ucId = nextId(server.table("project_ucs"), "ProjectUC_Id");

        JsonObject uc = new JsonObject();
        uc.addProperty("ProjectUC_Id", ucId);
        uc.addProperty("ProjectDPR_Id", dprId);
        uc.addProperty("ProjectWork_Id", workId);
        uc.addProperty("ProjectUC_SubmitionDate", today);
        uc.addProperty("ProjectUC_BudgetUtilized", num(spent));
        uc.addProperty("ProjectUC_Achivment", num(percent(spent, ProjectRoutes.number(work, "Fund_Allocated_Total"))));
        uc.addProperty("ProjectUC_PhysicalProgress", physical);
        uc.addProperty("ProjectUC_Latitude", r.field("Latitude"));
        uc.addProperty("ProjectUC_Longitude", r.field("Longitude"));
        uc.addProperty("ProjectUC_UC_Path", "");
        uc.addProperty("Person_Id", r.field("Person_Id"));
        for (String key : new String[]{"Person_Name", "Person_Mobile", "Level_Name"}) {
            uc.addProperty(key, staff == null ? "" : text(staff, key));
        }
        for (String key : new String[]{"Comments", "Person_AE", "Person_JE", "Person_Vendor", "Project_Completion_Date", "Project_Status"}) {
            uc.addProperty(key, r.field(key));
        }
        uc.add("Answers", r.json.get("obj_tbl_ProjectUC_Concent_Li"));
        server.table("project_ucs").add(uc);

        for (String slot : PHOTO_SLOTS) {
            String base64 = r.field("ProjectDPRSitePics_SitePic_Bytes" + slot);
            if (base64.isEmpty()) {
                continue;
            }
            String name = r.field("ProjectDPRSitePics_SitePic_Path" + slot).replaceAll("[^A-Za-z0-9._-]", "_");
            String path = "Uploads/SitePic/" + ucId + "_" + (name.isEmpty() ? slot.toLowerCase() + ".jpg" : name);
            JsonObject file = new JsonObject();
            file.addProperty("path", path);
            file.addProperty("base64", base64);
            server.table("uploaded_files").add(file);
            JsonObject pic = new JsonObject();
            pic.addProperty("ProjectUC_Id", ucId);
            pic.addProperty("ProjectDPR_Id", dprId);
            pic.addProperty("ProjectWork_Id", workId);
            pic.addProperty("ProjectDPRSitePics_AddedOn", today);
            pic.addProperty("UserType_Desc_E", text(uc, "Level_Name"));
            pic.addProperty("ProjectDPRSitePics_ReportSubmitted", closing ? "Closing Report" : "Progress Report");
            pic.addProperty("ProjectDPRSitePics_SitePic_Path1", path);
            pic.addProperty("ProjectDPRSitePics_SitePic_Type", slot.startsWith("B") ? "Before" : "After");
            server.table("project_sitepics").add(pic);
        }

        work.addProperty("Fund_Expenditure_Total", spent);
        work.addProperty("Physical_Progress", Double.parseDouble(physical));
        if (closing) {
            work.addProperty("Project_Status", "Completed");
        }
        if (work == jal) {
            progress(server, "jal_components", "PhysicalProgressComponent_Id", "PhysicalProgress_Current",
                    r.json.get("obj_tbl_ProjectPkg_PhysicalProgress_Li "), dprId);
            progress(server, "jal_deliverables", "Deliverables_Id", "DeliverablesTotal_Current",
                    r.json.get("obj_tbl_ProjectPkg_Deliverables_Li "), dprId);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("response", "success");
        answer.put("Error_Message", "Success");
        answer.put("ProjectUC_Id", ucId);
        return answer;
    }

    /** Sets each posted component's current figure (the app sends both tables under PhysicalProgress* keys). */
    private static void progress(StubServer server, String table, String idKey, String currentKey, JsonElement posted, String pkgWorkId) {
        if (posted == null || !posted.isJsonArray()) {
            return;
        }
        for (JsonElement e : posted.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            for (JsonElement row : server.rows(table, idKey, text(item, "PhysicalProgressComponent_Id"))) {
                if (text(row.getAsJsonObject(), "ProjectWorkPkg_Work_Id").equals(pkgWorkId)) {
                    row.getAsJsonObject().addProperty(currentKey, text(item, "PhysicalProgress_Current"));
                }
            }
        }
    }
}
