/*
 * Wraps the mileage layout, a LinearLayout root holding a save button and a text field, and finds
 * those views once by id so callers use fields. The inflate overloads build the view tree and pass
 * its root to bind. bind checks the button, then the field, and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.tallatro.estusolucionTransportplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatro.estusolucionTransportplus.R;

/**
 * Binds activity_kilometraje_conductor: the mileage field and its button.
 */
public final class ActivityKilometrajeConductorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGuardarKilometraje;

  @NonNull
  public final EditText txtKilometraje;

  private ActivityKilometrajeConductorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGuardarKilometraje, @NonNull EditText txtKilometraje) {
    this.rootView = rootView;
    this.btnGuardarKilometraje = btnGuardarKilometraje;
    this.txtKilometraje = txtKilometraje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKilometrajeConductorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the tree is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKilometrajeConductorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added by hand, so bind gets the layout's own root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kilometraje_conductor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKilometrajeConductorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnGuardarKilometraje;
      Button btnGuardarKilometraje = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarKilometraje == null) {
        break missingId;
      }

      id = R.id.txtKilometraje;
      EditText txtKilometraje = ViewBindings.findChildViewById(rootView, id);
      if (txtKilometraje == null) {
        break missingId;
      }

      // Throws ClassCastException unless the view handed to bind is a LinearLayout.
      return new ActivityKilometrajeConductorBinding((LinearLayout) rootView, btnGuardarKilometraje, txtKilometraje);
    }
    // Gives the full name, e.g. com.tallatro.estusolucionTransportplus:id/txtKilometraje when the
    // field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
