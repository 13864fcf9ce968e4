package upud.urban.schememonitoring.model;

/**
 * A row of the district (and circle) spinner.
 */
public class Spinner_District extends Spinner_Item {
}
