/*
 * Wraps a list of QuestionDataItem records in one object and keeps the caller's list reference
 * rather than a copy.
 */
package upud.urban.schememonitoring.Helper;

import java.util.List;

public class QuestionData {
    java.util.List<QuestionDataItem> obj_tbl_ProjectUC_Concent_Li;

    public QuestionData(List<QuestionDataItem> ProjectUC_Concent) {
        this.obj_tbl_ProjectUC_Concent_Li = ProjectUC_Concent;
    }
}
