package upud.urban.schememonitoring.model;

/**
 * A row of the department spinner.
 */
public class Spinner_Department extends Spinner_Item {
}
