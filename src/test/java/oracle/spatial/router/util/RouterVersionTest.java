/*
 * Tests RouterVersion against fresh in-memory H2 databases, each built by database() with a stub
 * script and optional rows in SDO_ROUTER_DATA_VERSION. They check is10g, the static data version
 * and rejection messages.
 */
package oracle.spatial.router.util;

import static org.junit.Assert.*;

import oracle.spatial.router.engine.RoutingEngineException;
import org.junit.Test;

public class RouterVersionTest {
  /**
   * Numbers each database() call, so every test gets its own in-memory database.
   */
  private static int databases;

  private RouterDataSource database(String... versions) throws Exception {
    // DB_CLOSE_DELAY=-1 keeps the database after this connection closes, so RouterVersion can open
    // it again.
    RouterDataSource dataSource = new RouterDataSource("jdbc:h2:mem:db"+(databases++)
      +";DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'stubs/tab.sql'");
    try (var conn = dataSource.getConnection()){
      // With no versions the table is not created, which covers the missing-table case.
      if (versions.length > 0)
        conn.createStatement().execute("CREATE TABLE SDO_ROUTER_DATA_VERSION (data_version VARCHAR(32))");
      for (String version : versions){
        var ps = conn.prepareStatement("INSERT INTO SDO_ROUTER_DATA_VERSION VALUES (?)");
        ps.setString(1, version);
        ps.execute();
      }
    }
    return(dataSource);
  }

  private String rejection(RouterDataSource dataSource){
    return(assertThrows(RoutingEngineException.class, () -> new RouterVersion(dataSource)).getMessage());
  }

  @Test
  public void readsSupportedVersions() throws Exception {
    assertFalse(new RouterVersion(database("11.2.0.1.0")).is10g());
    assertEquals("11.2.0.1.0", RouterVersion.getRouterDataVersion());
    assertTrue(new RouterVersion(database("10.2.0.5.0")).is10g());
  }

  @Test
  public void keepsVersionWithoutTableOrOnError() throws Exception {
    new RouterVersion(database("11.1.0.6.0"));
    new RouterVersion(database());
    new RouterVersion(new RouterDataSource("jdbc:h2:mem:noTab"));
    // The data version is static, so it keeps the value read first when later databases lack the
    // table.
    assertEquals("11.1.0.6.0", RouterVersion.getRouterDataVersion());
    assertThrows(Exception.class, () -> new RouterDataSource("jdbc:h2:mem:noTab;IFEXISTS=TRUE").getConnection());
  }

  @Test
  public void rejectsOtherMajorVersionBeforeSecondRow() throws Exception {
    String corrupted = "[REE-0140: Routerserver data version table corrupted: ";
    assertEquals(corrupted+"unsupported data version 12.1.0.1.0", rejection(database("12.1.0.1.0", "11.2.0.1.0")));
    assertEquals(corrupted+"muliple data versions found", rejection(database("11.2.0.1.0", "10.2.0.4.0")));
  }
}
