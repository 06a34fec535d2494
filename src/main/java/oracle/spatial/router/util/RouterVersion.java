package oracle.spatial.router.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.spatial.router.engine.RoutingEngineException;

public class RouterVersion {
  private static String routerVersion = "11.2.0.3.3";
  /**
   * Default used when the version table is absent or reading it fails; static, so every
   * constructor call overwrites it for all users.
   */
  private static String dataVersion = "10.2.0.4.0";

 /**
  * Reads the data version from the SDO_ROUTER_DATA_VERSION table, if present,
  * and checks that it is supported.
  * @param dataSource source of the database connection
  */
  public RouterVersion(RouterDataSource dataSource){
    Connection conn = null;
    Statement st = null;
    ResultSet rs = null;
    String gripe = null;

    try {
      conn = dataSource.getConnection();
      st = conn.createStatement();
      // first need to check for the table existence
      rs = st.executeQuery("SELECT COUNT(*) FROM TAB where TNAME="
        +"'SDO_ROUTER_DATA_VERSION'");

      if (rs.next() && rs.getInt(1) > 0) { // table found
        rs = st.executeQuery("SELECT data_version FROM SDO_ROUTER_DATA_VERSION");
        // only one row is allowed. Complain if there are more than 1

        if (rs.next()){
          dataVersion = rs.getString(1);
        }

        String majorVer = dataVersion.substring(0,dataVersion.indexOf("."));
        if (!((majorVer.compareTo("11") == 0) || (majorVer.compareTo("10") == 0))){
          gripe ="unsupported data version "+dataVersion;
        }

        // A second row is an error, but an unsupported version message takes precedence.
        if (rs.next()){
          if (gripe == null)
            gripe = "muliple data versions found";
        }
      }

      rs.close();
      st.close();
      conn.close();
    }
    catch (Exception ouch){ // exception = assume lower data version => OK
    }
    finally {
      try { if (conn != null) conn.close(); } catch (Exception ouch) {}
    }

    // Thrown outside the try so the catch-all above cannot swallow it.
    if (gripe != null)
      throw new RoutingEngineException("[REE-0140: Routerserver data version table corrupted: "+gripe);
  }


  public static String getRouterVersion(){
    return(routerVersion);
  }
  
  public static String getRouterDataVersion(){
    return(dataVersion);
  }

  public boolean is10g(){
    // Compares the text before the first dot, e.g. "10.2.0.4.0" gives "10".
    return(dataVersion.substring(0,dataVersion.indexOf(".")).compareTo("10")==0);
  }
  

}
