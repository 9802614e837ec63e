/*
 * Wraps one inflated item_lista_ciudades layout and keeps direct references to its circular image
 * and its destination-city label. Every inflate path goes through bind, which looks up each child
 * by id and builds the binding only when both are found. As a result, every public field is
 * non-null once an instance exists.
 */
package com.tallatro.estusolucionTransportplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatro.estusolucionTransportplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemListaCiudadesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView cicleImageDep;

  @NonNull
  public final TextView lblCiudadDest;

  private ItemListaCiudadesBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView cicleImageDep, @NonNull TextView lblCiudadDest) {
    this.rootView = rootView;
    this.cicleImageDep = cicleImageDep;
    this.lblCiudadDest = lblCiudadDest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListaCiudadesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root takes no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListaCiudadesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root itself, never the parent, and still uses a
    // non-null parent for layout params. The manual addView follows, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_lista_ciudades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListaCiudadesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so if both views are missing, only cicleImageDep, the first one
    // checked, is named in the exception.
    missingId: {
      id = R.id.cicleImageDep;
      CircleImageView cicleImageDep = ViewBindings.findChildViewById(rootView, id);
      if (cicleImageDep == null) {
        break missingId;
      }

      id = R.id.lblCiudadDest;
      TextView lblCiudadDest = ViewBindings.findChildViewById(rootView, id);
      if (lblCiudadDest == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemListaCiudadesBinding((LinearLayout) rootView, cicleImageDep, lblCiudadDest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
