import java.sql.Connection;

/**
 * Read-only table model of all parking assignments, with the resident each car belongs to.
 */
public class QueryTableModel2 extends QueryTableModel
{
    public QueryTableModel2(Connection dbc)
    {
    super(dbc, "SELECT CARS.Lot, CARS.Space, CARS.PlateNum, CARS.Make, CARS.Model, CARS.Color, CARS.ResID, "
        + "RESIDENTS.FirstName, RESIDENTS.LastName, RESIDENTS.RoomNum FROM CARS JOIN RESIDENTS ON CARS.ResID = RESIDENTS.ResID "
        + "ORDER BY CARS.Lot, CARS.Space");
    }
}
