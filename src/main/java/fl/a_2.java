package fl;

/**
 * Message type of logging.Logger's level methods.
 */
public final class a_2 {
}
