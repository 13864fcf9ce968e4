package upud.urban.schememonitoring.model;

/**
 * A row of the zone spinner.
 */
public class Spinner_Zone extends Spinner_Item {
}
