/*
 * Part of the server stand-in (see StubServer): a work's options (financial releases, reports and
 * their site pictures, utilization certificates, inspection committee, ticket categories) and the
 * files at the relative paths the data names (pictures posted or under stubs/server/files, PDFs
 * generated from the row that names them).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static stubserver.ProjectRoutes.pickAll;
import static stubserver.ProjectRoutes.select;
import static stubserver.ProjectRoutes.text;

class OptionRoutes {

    private static final String[] WORK = {"ProjectDPR_Id", "ProjectWork_Id"};

    static void register(StubServer server) {
        server.route("POST", "/api/FinancialRelease_Breakup", r -> select(server, "project_releases", r, WORK,
                "FinancialTrans_Id", "FinancialTrans_TransAmount", "FinancialTrans_EntryType", "FinancialTrans_TransType",
                "FinancialTrans_Date", "FinancialTrans_GO_Date", "FinancialTrans_GO_Number", "FinancialTrans_ReleaseAmount",
                "FinancialTrans_ExpenditureAmount", "FinancialTrans_FilePath1"));
        server.route("POST", "/api/SitePicSummery", r -> select(server, "project_ucs", r, WORK,
                "ProjectUC_SubmitionDate", "ProjectUC_BudgetUtilized", "ProjectUC_Achivment", "ProjectUC_PhysicalProgress",
                "ProjectUC_Id", "ProjectUC_Longitude", "ProjectUC_UC_Path", "Person_Name", "Person_Mobile", "Level_Name"));
        // the pictures of one report (ProjectUC_Id) or of the whole work
        server.route("POST", "/api/SitePic", r -> select(server, "project_sitepics", r,
                r.field("ProjectUC_Id").isEmpty() ? WORK : new String[]{"ProjectUC_Id"},
                "ProjectDPRSitePics_AddedOn", "UserType_Desc_E", "ProjectDPRSitePics_ReportSubmitted",
                "ProjectDPRSitePics_SitePic_Path1", "ProjectDPRSitePics_SitePic_Type"));
        server.route("POST", "/api/UCDetails", r -> select(server, "project_ucs", r, WORK,
                "ProjectUC_SubmitionDate", "ProjectUC_BudgetUtilized", "ProjectUC_Achivment", "ProjectUC_PhysicalProgress",
                "ProjectUC_Latitude", "ProjectUC_Longitude", "ProjectUC_UC_Path"));
        server.route("POST", "/api/ComiteeMember", r -> select(server, "project_committee", r, new String[]{"ProjectDPR_Id"},
                "UserType_Desc", "Designation", "Person_EmailId", "Person_Mobile1", "Person_Name"));
        server.route("GET", "/api/TicketCategory", r -> pickAll(server.table("ticket_categories"),
                "TicketCategory_Id", "TicketCategory_Name"));
        server.route("GET", "/Uploads/{folder}/{name}", r -> file(server, "Uploads/" + r.param("folder") + "/" + r.param("name")));
    }

    /** A posted picture, a file under stubs/server/files, or a PDF made from the row naming the path. */
    static byte[] file(StubServer server, String path) throws Exception {
        JsonObject posted = server.row("uploaded_files", "path", path);
        if (posted != null) {
            return Base64.getMimeDecoder().decode(text(posted, "base64"));
        }
        File stored = new File(new File(System.getProperty("stub.data", "stubs/server/data")).getParentFile(), "files/" + path);
        if (stored.isFile()) {
            return Files.readAllBytes(stored.toPath());
        }
        JsonObject row;
        if ((row = server.row("project_works", "ProjectWork_GO_Path", path)) != null) {
            return pdf("GO " + text(row, "ProjectWork_GO_No") + " dated " + text(row, "ProjectWork_GO_Date") + ": " + text(row, "ProjectWork_Name"));
        }
        if ((row = server.row("jal_works", "ProjectWork_GO_Path", path)) != null) {
            return pdf("Agreement " + text(row, "ProjectWorkPkg_Agreement_No") + ": " + text(row, "ProjectWork_Name"));
        }
        if ((row = server.row("project_releases", "FinancialTrans_FilePath1", path)) != null) {
            return pdf("Release " + text(row, "FinancialTrans_GO_Number") + ": " + text(row, "FinancialTrans_ReleaseAmount")
                    + " Lakhs on " + text(row, "FinancialTrans_Date"));
        }
        if ((row = server.row("project_ucs", "ProjectUC_UC_Path", path)) != null) {
            return pdf("Utilization certificate " + text(row, "ProjectUC_Id") + ": " + text(row, "ProjectUC_BudgetUtilized")
                    + " Lakhs, physical progress " + text(row, "ProjectUC_PhysicalProgress") + "%");
        }
        throw new FileNotFoundException(path);
    }

    /** A one-page PDF showing one line of text. */
    static byte[] pdf(String line) {
        // Parentheses and backslashes are removed so the text cannot close the PDF string early.
        // The page is 595 by 842 points, and the line starts 40 points from the left and 780
        // points up.
        String stream = "BT /F1 12 Tf 40 780 Td (" + line.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        // The xref table gives each object's offset as ten digits. Offsets count chars, which
        // equal bytes here because the output is ISO-8859-1.
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
