package demande;

/**
 * Maps the request's kind for the request body; DemandeTypeMapper is the implementation.
 */
public interface TypeMapper {
}
