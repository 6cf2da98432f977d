package demande;

/**
 * The attachment mapper that DemandeTypeMapper carries; PieceJointeMapperImpl is the implementation.
 */
public interface DemandeStore {
}
