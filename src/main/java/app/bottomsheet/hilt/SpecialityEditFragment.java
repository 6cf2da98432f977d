package app.bottomsheet.hilt;

/**
 * The sheet HiltBottomSheetFragment is the generated-style base of: its attach casts itself to this class before injecting.
 */
public class SpecialityEditFragment extends HiltBottomSheetFragment {
}
