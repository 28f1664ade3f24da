/*
 * Binds the fragment_ai_model layout: three RecyclerViews, named advanced, basic and ultra, and
 * three AppCompatTextViews with matching names, under a LinearLayoutCompat root. inflate creates
 * the view tree and hands it to bind. bind finds the six children by id and passes them to the
 * private constructor. The fields are final and non-null, so a binding always holds all six views
 * of one inflated tree. Any absent child makes bind throw instead of returning.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;

public final class FragmentAiModelBinding implements ViewBinding {
  /**
   * Private and returned by getRoot() typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recycleViewAdvanced;

  @NonNull
  public final RecyclerView recycleViewBasic;

  @NonNull
  public final RecyclerView recycleViewUltra;

  @NonNull
  public final AppCompatTextView tvAdvanced;

  @NonNull
  public final AppCompatTextView tvBasic;

  @NonNull
  public final AppCompatTextView tvUltra;

  private FragmentAiModelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recycleViewAdvanced, @NonNull RecyclerView recycleViewBasic,
      @NonNull RecyclerView recycleViewUltra, @NonNull AppCompatTextView tvAdvanced,
      @NonNull AppCompatTextView tvBasic, @NonNull AppCompatTextView tvUltra) {
    this.rootView = rootView;
    this.recycleViewAdvanced = recycleViewAdvanced;
    this.recycleViewBasic = recycleViewBasic;
    this.recycleViewUltra = recycleViewUltra;
    this.tvAdvanced = tvAdvanced;
    this.tvBasic = tvBasic;
    this.tvUltra = tvUltra;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the fragment's container, if any, is supplied through
    // the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only sets its layout params. When
    // attachToParent is true, the root is added below with addView, so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_ai_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiModelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // All three RecyclerViews are searched before any text view: recycle_view_advanced,
    // recycle_view_basic, recycle_view_ultra, tv_advanced, tv_basic, tv_ultra. If tv_basic and
    // tv_ultra are both absent, the first four lookups succeed, id stops at R.id.tv_basic, and
    // only tv_basic appears in the error.
    missingId: {
      id = R.id.recycle_view_advanced;
      RecyclerView recycleViewAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewAdvanced == null) {
        break missingId;
      }

      id = R.id.recycle_view_basic;
      RecyclerView recycleViewBasic = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewBasic == null) {
        break missingId;
      }

      id = R.id.recycle_view_ultra;
      RecyclerView recycleViewUltra = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewUltra == null) {
        break missingId;
      }

      id = R.id.tv_advanced;
      AppCompatTextView tvAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanced == null) {
        break missingId;
      }

      id = R.id.tv_basic;
      AppCompatTextView tvBasic = ViewBindings.findChildViewById(rootView, id);
      if (tvBasic == null) {
        break missingId;
      }

      id = R.id.tv_ultra;
      AppCompatTextView tvUltra = ViewBindings.findChildViewById(rootView, id);
      if (tvUltra == null) {
        break missingId;
      }

      // Reached only when all six children are present. The root must be a LinearLayoutCompat, or
      // the cast throws ClassCastException.
      return new FragmentAiModelBinding((LinearLayoutCompat) rootView, recycleViewAdvanced,
          recycleViewBasic, recycleViewUltra, tvAdvanced, tvBasic, tvUltra);
    }
    // Converts the failing id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
