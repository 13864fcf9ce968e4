package upud.urban.schememonitoring.model;

/**
 * A row of the designation spinner.
 */
public class Spinner_Designation extends Spinner_Item {
}
