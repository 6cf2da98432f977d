/*
 * Binds the professional_detail screen in one pass: bind calls the private constructor, which
 * casts the root and then resolves each section through find. Each section becomes a nested
 * binding's bind, a shared binding's constructor, or one of the small holder classes below. The
 * calendar, opening, accessibility and legal sections are looked up by passing the section's own
 * view to find instead of root, because ids such as titleText recur in several of them. The
 * estimate holder binds both sector panels unconditionally.
 */
package binding;

import static binding.RemboursementItemBinding.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.binding.LoaderViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

/**
 * Binding of professional_detail: the sheet of a professional's detail. The calendar, openings,
 * accessibility and legal sections are held in the shared binding classes that their click
 * handlers take.
 */
public final class ProfessionalDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LoaderViewBinding progressView;
    public final NestedScrollView scrollView;
    public final MaterialButton floatingButton;
    public final ProfileHeaderBinding viewProfessionalInfo;
    public final TextView sectorText;
    public final PsvEstimation viewPsvEstimation;
    public final ReservationDetailsBinding viewCalendar;
    public final Characteristic viewCharacteristic;
    public final Expertise viewExpertise;
    public final Coordinate viewCoordinate;
    public final SpinnerListBinding viewOpening;
    public final ProfileHeaderBinding viewAccessibility;
    public final BackButtonScreenBinding viewLegal;

    private ProfessionalDetailBinding(View root) {
        // The cast comes first, so a root that is not a ConstraintLayout throws before any section
        // is searched.
        this.rootView = (ConstraintLayout) root;
        // The loader's own views are resolved by LoaderViewBinding.bind from the container found
        // here.
        this.progressView = LoaderViewBinding.bind(find(root, R.id.progressView));
        this.scrollView = find(root, R.id.scrollView);
        this.floatingButton = find(root, R.id.floatingButton);
        this.viewProfessionalInfo = ProfileHeaderBinding.bind(find(root, R.id.viewProfessionalInfo));
        this.sectorText = find(root, R.id.sectorText);
        this.viewPsvEstimation = new PsvEstimation(find(root, R.id.viewPsvEstimation));
        // The calendar container is kept locally so each of its children is found by passing it,
        // not root, to find.
        View calendar = find(root, R.id.viewCalendar);
        // viewCalendarContent is found twice and fills both the first and the last argument, so
        // the ReservationDetailsBinding receives the same ConstraintLayout in two slots.
        this.viewCalendar = new ReservationDetailsBinding((ConstraintLayout) find(calendar, R.id.viewCalendarContent),
                (ImageView) find(calendar, R.id.calendarImage), (TextView) find(calendar, R.id.firstDateText),
                (TextView) find(calendar, R.id.secondDateText), (Group) find(calendar, R.id.group),
                (RecyclerView) find(calendar, R.id.calendarRecycler), (TextView) find(calendar, R.id.titleText),
                (ImageButton) find(calendar, R.id.showMoreButton), (ConstraintLayout) find(calendar, R.id.viewCalendarContent));
        this.viewCharacteristic = new Characteristic(find(root, R.id.viewCharacteristic));
        this.viewExpertise = new Expertise(find(root, R.id.viewExpertise));
        this.viewCoordinate = new Coordinate(find(root, R.id.viewCoordinate));
        // Same scheme as the calendar: viewOpeningContent fills both the first and the last
        // argument, and titleText is found under the opening view.
        View opening = find(root, R.id.viewOpening);
        this.viewOpening = new SpinnerListBinding((ConstraintLayout) find(opening, R.id.viewOpeningContent),
                (TextView) find(opening, R.id.titleText), (RecyclerView) find(opening, R.id.openingRecycler),
                (ImageButton) find(opening, R.id.expandButton), (ConstraintLayout) find(opening, R.id.viewOpeningContent));
        View accessibility = find(root, R.id.viewAccessibility);
        // Built through the constructor rather than bind, unlike viewProfessionalInfo;
        // viewAccessibilityContent is passed as both the first and the fourth argument.
        this.viewAccessibility = new ProfileHeaderBinding((ConstraintLayout) find(accessibility, R.id.viewAccessibilityContent),
                (ViewGroup) find(accessibility, R.id.accessibilityList), (TextView) find(accessibility, R.id.showMoreText),
                (View) find(accessibility, R.id.viewAccessibilityContent), (View) find(accessibility, R.id.titleText), 3);
        View legal = find(root, R.id.viewLegal);
        // viewLegalContent fills both the first and the last argument, and titleText here is the
        // legal section's own.
        this.viewLegal = new BackButtonScreenBinding((ConstraintLayout) find(legal, R.id.viewLegalContent),
                (Group) find(legal, R.id.contentGroup), (TextView) find(legal, R.id.titleText),
                (TextView) find(legal, R.id.subtitleText), (ImageButton) find(legal, R.id.moreButton),
                (TextView) find(legal, R.id.contentText), (ConstraintLayout) find(legal, R.id.viewLegalContent));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProfessionalDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.professional_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the other bindings, there is no labeled missing-id block here; what happens on an
     * absent id is whatever find and the nested binds do.
     */
    public static ProfessionalDetailBinding bind(View rootView) {
        return new ProfessionalDetailBinding(rootView);
    }

    /** The estimate: the sector 1 panel, or the sector 2 panel with its fees. */
    public static final class PsvEstimation {
        public final Sector1 sector1Content;
        public final Sector2 sector2Content;

        /**
         * Both panels are resolved every time, and each holder then searches inside its own panel.
         */
        PsvEstimation(View root) {
            this.sector1Content = new Sector1(find(root, R.id.sector1Content));
            this.sector2Content = new Sector2(find(root, R.id.sector2Content));
        }
    }

    public static final class Sector1 {
        public final ConstraintLayout sector1Content;
        public final TextView subtitleView;
        public final TextView actionButton;
        public final ImageView iconView;

        /**
         * The panel arrives already found and typed; only its three children are looked up under
         * it.
         */
        Sector1(ConstraintLayout root) {
            this.sector1Content = root;
            this.subtitleView = find(root, R.id.subtitleView);
            this.actionButton = find(root, R.id.actionButton);
            this.iconView = find(root, R.id.iconView);
        }
    }

    public static final class Sector2 {
        public final ConstraintLayout sector2Content;
        public final TextView labelView;
        public final RemboursementItemBinding detailView;

        /**
         * The fee details are bound by RemboursementItemBinding.bind from the detailView container
         * inside this panel.
         */
        Sector2(ConstraintLayout root) {
            this.sector2Content = root;
            this.labelView = find(root, R.id.labelView);
            this.detailView = RemboursementItemBinding.bind(find(root, R.id.detailView));
        }
    }

    public static final class Characteristic {
        public final LinearLayout viewCharacteristicContent;

        /**
         * Only the container is resolved; its contents are left to callers.
         */
        Characteristic(View root) {
            this.viewCharacteristicContent = find(root, R.id.viewCharacteristicContent);
        }
    }

    public static final class Expertise {
        public final ConstraintLayout viewExpertiseContent;
        public final ChipGroup expertiseChips;

        /**
         * Both the content layout and the chip group are found under the viewExpertise section
         * view.
         */
        Expertise(View root) {
            this.viewExpertiseContent = find(root, R.id.viewExpertiseContent);
            this.expertiseChips = find(root, R.id.expertiseChips);
        }
    }

    public static final class Coordinate {
        public final ConstraintLayout viewCoordinateContent;
        public final ImageView geoLocIcon;
        public final TextView addressText;
        public final TextView distanceText;
        public final ImageView contactIcon;
        public final TextView contactText;

        /**
         * All six views are looked up under the viewCoordinate section view passed in by the outer
         * constructor.
         */
        Coordinate(View root) {
            this.viewCoordinateContent = find(root, R.id.viewCoordinateContent);
            this.geoLocIcon = find(root, R.id.geoLocIcon);
            this.addressText = find(root, R.id.addressText);
            this.distanceText = find(root, R.id.distanceText);
            this.contactIcon = find(root, R.id.contactIcon);
            this.contactText = find(root, R.id.contactText);
        }
    }
}
