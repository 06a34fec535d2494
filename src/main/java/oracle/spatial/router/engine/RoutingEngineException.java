/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package oracle.spatial.router.engine;

public class RoutingEngineException extends RuntimeException {
  public RoutingEngineException(String message){
    super(message);
  }
}
