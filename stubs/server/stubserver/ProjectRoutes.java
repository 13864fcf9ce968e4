/*
 * Part of the server stand-in (see StubServer): the project lists (scheme-wise and work-wise, by
 * ULB or by role), the role lists of DPRWork and the work's HTML page; also the small helpers the
 * other route files share.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ProjectRoutes {

    static final String[] WORK_KEYS = {"ULB_Name", "Project_Name", "ProjectDPR_Id", "District_Name", "ProjectWork_Id",
            "ProjectWork_Budget", "Fund_Expenditure_Total", "Fund_Allocated_Total", "Fund_Remaining", "Vendor_Name",
            "ProjectDPR_Project_Id", "ProjectWork_GO_No", "ProjectWork_GO_Date", "ProjectWork_GO_Path",
            "ProjectDPR_NP_JurisdictionId", "Vendor_Mobile", "Financial_Progress", "Physical_Progress",
            "Financial_Progress_Per", "PhysicalProgressTrackingType", "ProjectUC_SubmitionDate", "Project_Status",
            "FinancialYear_Id"};

    static void register(StubServer server) {
        // both list screens (Reporting_Mode "Breakup"/"all") and the scheme-wise report (Role_* body)
        server.route("POST", "/api/SchemeWiseReport", r -> {
            List<JsonObject> works = works(server, r);
            if (!r.field("Reporting_Mode").equals("Breakup")) {
                return schemes(server, works, "0");
            }
            List<Object> years = new ArrayList<>();
            for (JsonElement y : server.table("project_years")) {
                String yearId = text(y.getAsJsonObject(), "FinancialYear_Id");
                List<JsonObject> inYear = new ArrayList<>();
                for (JsonObject w : works) {
                    if (text(w, "FinancialYear_Id").equals(yearId)) {
                        inYear.add(w);
                    }
                }
                if (!inYear.isEmpty()) {
                    Map<String, Object> year = pick(y.getAsJsonObject(), "FinancialYear_Id", "FinancialYear_Name");
                    year.put("FinancialYear_ProjectCount", String.valueOf(inYear.size()));
                    year.put("obj_tbl_Scheme_Wise_Report_Li", schemes(server, inYear, yearId));
                    years.add(year);
                }
            }
            return years;
        });
        // the works of one scheme (and year, "0" = every year)
        server.route("POST", "/api/ProjectWiseReport", r -> {
            String scheme = r.field("Project_Id"), year = r.field("FinancialYear_Id");
            List<Object> found = new ArrayList<>();
            for (JsonObject w : works(server, r)) {
                if (text(w, "ProjectDPR_Project_Id").equals(scheme) && (!given(year) || text(w, "FinancialYear_Id").equals(year))) {
                    found.add(workRow(server, w));
                }
            }
            return found;
        });
        // Complete_Project (Role_ULB + Project_Status), Insepction (Role_Inspection), Executing_Agency (Role_Vendor)
        server.route("POST", "/api/DPRWork", r -> {
            List<Object> found = new ArrayList<>();
            for (JsonObject w : works(server, r)) {
                found.add(workRow(server, w));
            }
            return found;
        });
        server.route("GET", "/Work_Detail", r -> workPage(server, r.param("ProjectDPR_Id")));
    }

    /** The works the request may see: by role flags when it sends any, else by its ULB; then by status. */
    static List<JsonObject> works(StubServer server, StubServer.Request r) {
        String person = r.field("Person_Id"), ulb = r.field("ULB_Id"), status = r.field("Project_Status");
        if (!given(ulb)) {
            JsonObject staff = server.row("project_staff", "Person_Id", person);
            ulb = staff == null ? "" : text(staff, "ULB_Id");
        }
        // Role filtering applies whenever any role field is non-empty, even if every role is "0".
        // Since given treats "0" as not held, a body with all roles set to "0" sees no works.
        boolean byRole = !(r.field("Role_ULB") + r.field("Role_Inspection") + r.field("Role_Vendor")).isEmpty();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.table("project_works")) {
            JsonObject w = e.getAsJsonObject();
            boolean inUlb = !ulb.isEmpty() && text(w, "ULB_Id").equals(ulb);
            boolean seen = byRole
                    ? (given(r.field("Role_ULB")) && inUlb)
                    || (given(r.field("Role_Inspection")) && w.getAsJsonArray("Inspection_Person_Ids").toString().contains("\"" + person + "\""))
                    || (given(r.field("Role_Vendor")) && text(w, "Vendor_Person_Id").equals(person))
                    : inUlb;
            // Only Running and Completed act as filters; any other status, including "", keeps
            // every work that passed the visibility check.
            boolean knownStatus = status.equals("Running") || status.equals("Completed");
            if (seen && (!knownStatus || text(w, "Project_Status").equals(status))) {
                found.add(w);
            }
        }
        return found;
    }

    /** One row per scheme over these works, with their totals. */
    static List<Object> schemes(StubServer server, List<JsonObject> works, String yearId) {
        List<Object> rows = new ArrayList<>();
        for (JsonElement s : server.table("project_schemes")) {
            String schemeId = text(s.getAsJsonObject(), "Project_Id");
            Set<String> ulbs = new LinkedHashSet<>();
            double budget = 0, allocated = 0, released = 0, spent = 0, physical = 0;
            int count = 0;
            for (JsonObject w : works) {
                if (!text(w, "ProjectDPR_Project_Id").equals(schemeId)) {
                    continue;
                }
                count++;
                ulbs.add(text(w, "ULB_Id"));
                budget += number(w, "ProjectWork_Budget");
                allocated += number(w, "Fund_Allocated_Total");
                spent += number(w, "Fund_Expenditure_Total");
                physical += number(w, "Physical_Progress");
                for (JsonElement t : server.rows("project_releases", "ProjectWork_Id", text(w, "ProjectWork_Id"))) {
                    released += number(t.getAsJsonObject(), "FinancialTrans_ReleaseAmount");
                }
            }
            if (count > 0) {
                Map<String, Object> row = pick(s.getAsJsonObject(), "Project_Id", "Project_Name");
                row.put("Total_ULB", String.valueOf(ulbs.size()));
                row.put("Project_Budget", num(budget));
                row.put("Total_Work", String.valueOf(count));
                row.put("BudgetAllocated", num(allocated));
                row.put("Fund_Released", num(released));
                row.put("Expenditure", num(spent));
                row.put("Balance", num(allocated - spent));
                // Physical progress is the rounded mean over the scheme's works: 40 and 65 give
                // 52.5, which rounds to 53.
                row.put("Physical_Progress", num(Math.round(physical / count)));
                row.put("Financial_Progress", num(spent));
                row.put("Financial_Progress_Per", num(percent(spent, allocated)));
                row.put("FinancialYear_Id", yearId);
                rows.add(row);
            }
        }
        return rows;
    }

    /** A work as the lists send it: stored fields plus the computed ones. */
    static Map<String, Object> workRow(StubServer server, JsonObject w) {
        double allocated = number(w, "Fund_Allocated_Total"), spent = number(w, "Fund_Expenditure_Total");
        String lastReport = "";
        // The date comes from the last matching report in table order, which is not necessarily
        // the latest date.
        for (JsonElement uc : server.rows("project_ucs", "ProjectWork_Id", text(w, "ProjectWork_Id"))) {
            lastReport = text(uc.getAsJsonObject(), "ProjectUC_SubmitionDate");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : WORK_KEYS) {
            row.put(key, text(w, key));
        }
        row.put("Project_Name", text(w, "ProjectWork_Name"));
        row.put("Fund_Remaining", num(allocated - spent));
        row.put("Financial_Progress", num(spent));
        row.put("Financial_Progress_Per", num(percent(spent, allocated)));
        row.put("ProjectUC_SubmitionDate", lastReport);
        return row;
    }

    static String workPage(StubServer server, String dprId) {
        JsonObject w = server.row("project_works", "ProjectDPR_Id", dprId);
        if (w == null) {
            return "<html><body><h3>Work not found</h3></body></html>";
        }
        StringBuilder html = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>");
        html.append("<h3>").append(text(w, "ProjectWork_Name")).append("</h3><table border=\"1\">");
        for (Map.Entry<String, Object> field : workRow(server, w).entrySet()) {
            html.append("<tr><td>").append(field.getKey()).append("</td><td>").append(field.getValue()).append("</td></tr>");
        }
        html.append("</table><h4>Reports</h4><ul>");
        for (JsonElement uc : server.rows("project_ucs", "ProjectDPR_Id", dprId)) {
            JsonObject report = uc.getAsJsonObject();
            html.append("<li>").append(text(report, "ProjectUC_SubmitionDate")).append(": ")
                    .append(text(report, "ProjectUC_BudgetUtilized")).append(" Lakhs, ")
                    .append(text(report, "ProjectUC_PhysicalProgress")).append("% (").append(text(report, "Person_Name")).append(")");
            for (JsonElement pic : server.rows("project_sitepics", "ProjectUC_Id", text(report, "ProjectUC_Id"))) {
                html.append(" <img width=\"64\" src=\"").append(text(pic.getAsJsonObject(), "ProjectDPRSitePics_SitePic_Path1")).append("\">");
            }
            html.append("</li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    /** The cell as text: "" when absent, numbers without a trailing ".0". */
    static String text(JsonObject row, String key) {
        JsonElement cell = row.get(key);
        if (cell == null || cell.isJsonNull()) {
            return "";
        }
        if (cell.isJsonPrimitive() && cell.getAsJsonPrimitive().isNumber()) {
            return num(cell.getAsDouble());
        }
        return cell.isJsonPrimitive() ? cell.getAsString() : cell.toString();
    }

    static double number(JsonObject row, String key) {
        String value = text(row, key);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    static String num(double value) {
        // Rounds to two decimals and drops trailing zeros: 12.3456 gives 12.35, and 40.0 gives 40.
        return BigDecimal.valueOf(Math.round(value * 100) / 100.0).stripTrailingZeros().toPlainString();
    }

    static double percent(double part, double whole) {
        // A zero or negative whole gives 0 instead of being used as a divisor.
        return whole > 0 ? part * 100 / whole : 0;
    }

    /** A filter value that is set ("" and "0" mean any / role not held). */
    static boolean given(String value) {
        return !value.isEmpty() && !value.equals("0");
    }

    /** These fields of the row, as text, in this order. */
    static Map<String, Object> pick(JsonObject row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : keys) {
            out.put(key, text(row, key));
        }
        return out;
    }

    /** The rows of a table whose fields all equal the request's fields of the same names, picked. */
    static List<Object> select(StubServer server, String table, StubServer.Request r, String[] match, String... keys) {
        List<Object> found = new ArrayList<>();
        for (JsonElement e : server.table(table)) {
            JsonObject row = e.getAsJsonObject();
            boolean same = true;
            for (String field : match) {
                same &= text(row, field).equals(r.field(field));
            }
            if (same) {
                found.add(pick(row, keys));
            }
        }
        return found;
    }

    /** These fields of each row, as text. */
    static List<Object> pickAll(JsonArray rows, String... keys) {
        List<Object> found = new ArrayList<>();
        for (JsonElement row : rows) {
            found.add(pick(row.getAsJsonObject(), keys));
        }
        return found;
    }

    /** One more than the largest id in that column. */
    static String nextId(JsonArray table, String key) {
        long max = 0;
        for (JsonElement e : table) {
            max = Math.max(max, (long) number(e.getAsJsonObject(), key));
        }
        return String.valueOf(max + 1);
    }
}
