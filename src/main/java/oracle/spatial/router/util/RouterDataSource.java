/*
 * Keeps a JDBC URL and opens a new DriverManager connection from it on each call; the caller must
 * close it.
 */
package oracle.spatial.router.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class RouterDataSource {
  private String url;

  public RouterDataSource(String url){
    this.url = url;
  }

  public Connection getConnection() throws SQLException {
    return(DriverManager.getConnection(url));
  }
}
