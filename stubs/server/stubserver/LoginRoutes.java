/*
 * Part of the server stand-in (see StubServer): the splash ping, the client list, login and
 * sign-up with its lookup lists.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

class LoginRoutes {

    private static final Random random = new Random();

    static void register(StubServer server) {
        // MainActivity's ping: any body longer than one character means "reachable"
        server.route("GET", "/my/api/path", request -> "{\"status\":\"ok\"}");

        // both clients are served by this stand-in, so each client's base URL is its own address
        server.route("GET", "/api/ClientInfo", request -> {
            JsonArray clients = new JsonArray();
            for (JsonElement row : server.table("ClientInfo")) {
                JsonObject client = row.getAsJsonObject().deepCopy();
                client.addProperty("Client_Info_Base_URL", server.address());
                clients.add(client);
            }
            return clients;
        });

        server.route("POST", "/api/Registration", request -> {
            JsonObject person = server.row("Registration", "Person_Mobile", request.field("Person_Mobile"));
            JsonObject answer = new JsonObject();
            if (person == null) {
                answer.addProperty("response", "failure");
                answer.addProperty("Error_Message", "Mobile number is not registered");
                return answer;
            }
            answer.addProperty("response", "success");
            answer.addProperty("Error_Message", "Success");
            for (String key : person.keySet()) {
                answer.add(key, person.get(key));
            }
            // The OTP is a random zero-padded four-digit code from 0000 to 9999, and it is
            // returned in the answer itself; nothing in this code sends it to the phone.
            answer.addProperty("OTP", String.format("%04d", random.nextInt(10000)));
            answer.addProperty("ULB_Name", name(server, "SignUp_ULB", "ULB_Id", person, "ULB_Name"));
            answer.addProperty("District_Name", name(server, "SignUp_District", "M_Jurisdiction_Id", "District_Id", person, "Jurisdiction_Name"));
            answer.addProperty("Zone_Name", name(server, "SignUp_Zone", "Zone_Id", person, "Zone_Name"));
            answer.addProperty("Circle_Name", name(server, "SignUp_Circle", "Circle_Id", person, "Circle_Name"));
            answer.addProperty("Division_Name", name(server, "SignUp_Division", "Division_Id", person, "Division_Name"));
            answer.addProperty("Department_Name", name(server, "SignUp_Department", "Department_Id", person, "Department_Name"));
            answer.addProperty("Designation_Name", name(server, "SignUp_Designation", "Designation_Id", person, "Designation_DesignationName"));
            answer.addProperty("Base_URL", server.address() + "/");
            return answer;
        });

        server.route("GET", "/api/District", request -> server.table("SignUp_District"));
        server.route("GET", "/api/ULB/{id}", request -> server.rows("SignUp_ULB", "District_Id", request.param("id")));
        server.route("GET", "/api/Zone", request -> server.table("SignUp_Zone"));
        server.route("GET", "/api/Circle/{id}", request -> server.rows("SignUp_Circle", "Zone_Id", request.param("id")));
        server.route("GET", "/api/Division/{id}", request -> server.rows("SignUp_Division", "Circle_Id", request.param("id")));
        server.route("GET", "/api/Department", request -> server.table("SignUp_Department"));
        server.route("GET", "/api/Designation", request -> server.table("SignUp_Designation"));

        // adds the person it is sent, who can then log in; a mobile number already held is refused
        server.route("POST", "/api/SignUp", request -> {
            JsonObject answer = new JsonObject();
            String mobile = request.field("Person_Mobile");
            if (server.row("Registration", "Person_Mobile", mobile) != null) {
                answer.addProperty("response", "failure");
                answer.addProperty("Error_Message", "Mobile number " + mobile + " is already registered");
                return answer;
            }
            JsonArray people = server.table("Registration");
            // The new Person_Id is one more than the largest one held, so ids 1, 2 and 7 give 8.
            // FinancialYear_Id is copied from the first row, so the Registration table must not be
            // empty.
            int last = 0;
            for (JsonElement row : people) {
                last = Math.max(last, row.getAsJsonObject().get("Person_Id").getAsInt());
            }
            JsonObject person = new JsonObject();
            person.addProperty("Person_Id", String.valueOf(last + 1));
            for (String key : new String[]{"Person_Name", "Person_Mobile", "District_Id", "ULB_Id", "Zone_Id",
                    "Circle_Id", "Division_Id", "Department_Id", "Designation_Id", "Client_Code"}) {
                person.addProperty(key, request.field(key));
            }
            person.addProperty("Person_Email", "");
            // a new account holds no role until one is given to it
            person.addProperty("Role_ULB", "0");
            person.addProperty("Role_Inspection", "0");
            person.addProperty("Role_Vendor", "0");
            person.addProperty("FinancialYear_Id", people.get(0).getAsJsonObject().get("FinancialYear_Id").getAsString());
            people.add(person);
            for (String key : person.keySet()) {
                answer.add(key, person.get(key));
            }
            answer.addProperty("response", "success");
            answer.addProperty("Error_Message", "Success");
            return answer;
        });
    }

    /** The name of the lookup row whose id is the person's value of the same field, or "". */
    private static String name(StubServer server, String table, String idField, JsonObject person, String nameField) {
        return name(server, table, idField, idField, person, nameField);
    }

    private static String name(StubServer server, String table, String idField, String personField, JsonObject person, String nameField) {
        JsonObject row = server.row(table, idField, person.get(personField).getAsString());
        return row == null ? "" : row.get(nameField).getAsString();
    }
}
