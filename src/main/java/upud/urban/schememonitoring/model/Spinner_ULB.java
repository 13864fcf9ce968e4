package upud.urban.schememonitoring.model;

/**
 * A row of the ULB (and division) spinner.
 */
public class Spinner_ULB extends Spinner_Item {
}
