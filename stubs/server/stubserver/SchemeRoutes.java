/*
 * Part of the server stand-in (see StubServer): the scheme list with its GO files, and the
 * scheme fund report with its filter lists.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class SchemeRoutes {

    static void register(StubServer server) {
        // the scheme list: the GO path becomes a whole URL on this server
        server.route("GET", "/api/Scheme", request -> {
            JsonArray answer = new JsonArray();
            for (JsonElement row : server.table("SchemeList")) {
                JsonObject scheme = row.getAsJsonObject().deepCopy();
                scheme.addProperty("Project_GO_Path", server.address() + "/" + scheme.get("Project_GO_Path").getAsString());
                answer.add(scheme);
            }
            return answer;
        });

        server.route("GET", "/api/GetFinancialYear", request -> server.table("FinancialYear"));
        server.route("GET", "/api/GetSchemes/{userId}", request -> {
            JsonArray answer = new JsonArray();
            for (JsonElement link : server.rows("UserSchemes", "UserLoginID", request.param("userId"))) {
                answer.add(server.row("FundSchemes", "SchemeID", link.getAsJsonObject().get("SchemeID").getAsString()));
            }
            return answer;
        });
        server.route("GET", "/api/GetDistricts", request -> server.table("FundDistricts"));
        server.route("GET", "/api/GetULBTypes", request -> server.table("ULBTypes"));
        // "0" = any district or type; none found is the text "null"
        server.route("GET", "/api/GetULBs/{districtId}/{ulbTypeId}", request -> {
            JsonArray answer = new JsonArray();
            for (JsonElement row : server.table("FundULBs")) {
                JsonObject ulb = row.getAsJsonObject();
                if (matches(request.param("districtId"), ulb, "Circle_Id") && matches(request.param("ulbTypeId"), ulb, "ULBTypeId")) {
                    JsonObject item = new JsonObject();
                    item.add("ULBID", ulb.get("ULBID"));
                    item.add("ULBName", ulb.get("ULBName"));
                    answer.add(item);
                }
            }
            return answer.size() == 0 ? "null" : answer;
        });

        // the fund rows of the filter ("0" = any), each joined to its year, scheme, ULB and
        // district, with its GOs (a row without a GO gets one entry of tranch "0")
        server.route("POST", "/api/GetSchemeFundReport", request -> {
            JsonArray answer = new JsonArray();
            for (JsonElement element : server.table("SchemeFund")) {
                JsonObject fund = element.getAsJsonObject();
                JsonObject ulb = server.row("FundULBs", "ULBID", fund.get("ULBID").getAsString());
                if (!matches(request.field("YearId"), fund, "YearId")
                        || !matches(request.field("UserLoginID"), fund, "UserLoginID")
                        || !matches(request.field("ULBID"), fund, "ULBID")
                        || !matches(request.field("Scheme_Id"), fund, "Scheme_Id")
                        || !matches(request.field("Circle_Id"), ulb, "Circle_Id")
                        || !matches(request.field("ULBTypeID"), ulb, "ULBTypeId")) {
                    continue;
                }
                JsonObject scheme = server.row("FundSchemes", "SchemeID", fund.get("Scheme_Id").getAsString());
                JsonObject row = fund.deepCopy();
                row.add("SchemeName", scheme.get("SchemeName"));
                row.add("SessionYear", server.row("FinancialYear", "YearId", fund.get("YearId").getAsString()).get("SessionYear"));
                row.add("ULBName", ulb.get("ULBName"));
                row.add("DistName", server.row("FundDistricts", "Circle_Id", ulb.get("Circle_Id").getAsString()).get("Circle_Name"));
                row.add("ULBType", server.row("ULBTypes", "ULBTypeId", ulb.get("ULBTypeId").getAsString()).get("ULBType"));
                for (String name : new String[] {"ParliamentaryConstName", "AssemblyConstName", "MPName", "MLAName"}) {
                    row.add(name, ulb.get(name));
                }
                row.addProperty("Circle_Id", ulb.get("Circle_Id").getAsInt());
                row.addProperty("ULBTypeId", ulb.get("ULBTypeId").getAsInt());

                JsonArray gos = new JsonArray();
                for (JsonElement goRow : server.rows("SchemeFundGO", "ID", fund.get("ID").getAsString())) {
                    JsonObject go = goRow.getAsJsonObject().deepCopy();
                    go.addProperty("GoLink", server.address() + "/" + go.get("GoLink").getAsString());
                    gos.add(go);
                }
                if (gos.size() == 0) {
                    JsonObject none = new JsonObject();
                    none.add("ID", fund.get("ID"));
                    none.addProperty("GoLink", "");
                    none.addProperty("GONumber", "");
                    none.addProperty("GODate", "");
                    none.addProperty("Tranch", "0");
                    none.addProperty("AmountInGo", 0);
                    gos.add(none);
                }
                for (JsonElement go : gos) {
                    go.getAsJsonObject().add("SchemeID", fund.get("Scheme_Id"));
                    go.getAsJsonObject().add("SchemeName", scheme.get("SchemeName"));
                }
                row.add("godetailList", gos);
                answer.add(row);
            }
            return answer.size() == 0 ? "null" : answer;
        });
    }

    /** "0" = any; otherwise the field must equal the value. */
    private static boolean matches(String value, JsonObject row, String field) {
        return value.equals("0") || row.get(field).getAsString().equals(value);
    }
}
