/*
 * Single-layout view holder for a chart screen. Its constructor stores each child view once,
 * including a PieChartView, two Spinners, a RecyclerView item list, and header, summary, legend,
 * footer and empty-state layouts. There is no layoutType, and getRoot always returns the
 * CoordinatorLayout rootLayout. All fields are final and set only in the constructor, so the
 * binding never looks views up again.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fendedex.espaceclient.app.utils.view.pie.PieChartView;

import androidx.viewbinding.ViewBinding;

public final class PieChartScreenBinding implements ViewBinding {
    public final Button actionButton;
    public final TextView amountText;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout chartContainer;
    public final ConstraintLayout chartLayout;
    /**
     * A second CoordinatorLayout, separate from rootLayout, which getRoot never returns.
     */
    public final CoordinatorLayout contentLayout;
    public final ConstraintLayout emptyLayout;
    /**
     * A ConstraintLayout Group, which toggles the visibility of the views it references together
     * rather than holding them as children.
     */
    public final Group summaryGroup;
    public final LinearLayout summaryLayout;
    public final CoordinatorLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView labelText;
    public final FrameLayout firstFrame;
    public final TextView firstLabel;
    public final TextView secondLabel;
    /**
     * Both spinners are plain Spinner widgets, so which one is the month and which the year is set
     * only by constructor argument position.
     */
    public final Spinner monthSpinner;
    public final LinearLayout footerLayout;
    public final TextView footerText;
    public final ImageView leftIcon;
    public final LinearLayout detailsLayout;
    public final Spinner yearSpinner;
    public final FrameLayout frameLayout;
    public final LinearLayout optionsLayout;
    public final TextView optionText;
    public final LinearLayout legendLayout;
    public final TextView legendText;
    public final TextView headerText;
    /**
     * The only custom view type held by this binding.
     */
    public final PieChartView pieChart;
    public final ConstraintLayout headerLayout;
    public final RecyclerView itemList;
    public final FrameLayout secondFrame;
    public final ImageView rightIcon;
    public final ImageView infoIcon;
    public final FrameLayout thirdFrame;
    public final TextView totalText;

    public final TextView noteText;

    /**
     * Parameter order differs from field declaration order, and many parameters share a type
     * (TextView, LinearLayout, FrameLayout, ConstraintLayout). A swapped argument therefore
     * compiles and only misbinds views at run time. For example, passing footerText where
     * headerText is expected sets the wrong label.
     */
    public PieChartScreenBinding(CoordinatorLayout rootLayout, TextView titleText, TextView subtitleText, TextView amountText, TextView labelText, LinearLayout summaryLayout, Group summaryGroup, LinearLayout detailsLayout, ImageView leftIcon, ImageView rightIcon, TextView firstLabel, TextView secondLabel, Spinner yearSpinner, ConstraintLayout chartLayout, Button actionButton, ImageView infoIcon, ConstraintLayout headerLayout, TextView headerText, Spinner monthSpinner, LinearLayout footerLayout, TextView footerText, CoordinatorLayout contentLayout, FrameLayout frameLayout, LinearLayout optionsLayout, TextView optionText, LinearLayout legendLayout, TextView legendText, PieChartView pieChart, ConstraintLayout chartContainer, TextView totalText, RecyclerView itemList, FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout thirdFrame, TextView noteText, ConstraintLayout bottomLayout, ConstraintLayout emptyLayout) {
        // rootLayout and contentLayout are both CoordinatorLayout parameters, so the first
        // argument must be the outer root.
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.labelText = labelText;
        this.summaryLayout = summaryLayout;
        this.summaryGroup = summaryGroup;
        this.detailsLayout = detailsLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.yearSpinner = yearSpinner;
        this.chartLayout = chartLayout;
        this.actionButton = actionButton;
        this.infoIcon = infoIcon;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.monthSpinner = monthSpinner;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.optionsLayout = optionsLayout;
        this.optionText = optionText;
        this.legendLayout = legendLayout;
        this.legendText = legendText;
        this.pieChart = pieChart;
        this.chartContainer = chartContainer;
        this.totalText = totalText;
        this.itemList = itemList;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.noteText = noteText;
        this.bottomLayout = bottomLayout;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public final View getRoot() {
        CoordinatorLayout coordinatorLayout;
        coordinatorLayout = this.rootLayout;
        return coordinatorLayout;
    }
}
