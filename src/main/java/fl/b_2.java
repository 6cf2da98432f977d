package fl;

/**
 * Tag type of logging.Logger's level methods.
 */
public final class b_2 {
}
