/*
 * Prints the router version, the router data version and whether the data is 10g, for the JDBC URL
 * given as the first argument.
 */
import oracle.spatial.router.util.RouterDataSource;
import oracle.spatial.router.util.RouterVersion;

public class Example {
  public static void main(String[] args){
    RouterVersion version = new RouterVersion(new RouterDataSource(args[0]));
    System.out.println("router version: "+RouterVersion.getRouterVersion());
    System.out.println("data version: "+RouterVersion.getRouterDataVersion());
    System.out.println("10g data: "+version.is10g());
  }
}
