/*
 * Wraps one inflated item_lista_destinatarios layout and keeps direct references to its circular
 * image and six text labels. Callers either inflate the layout or hand an existing root to bind.
 * bind resolves all seven children by id before constructing anything, and throws on the first one
 * it cannot find. The private constructor only stores what bind found, so every public field is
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

public final class ItemListaDestinatariosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView cicleImageDep;

  @NonNull
  public final TextView lblCedulaDest;

  @NonNull
  public final TextView lblCelularDest;

  @NonNull
  public final TextView lblCelularDest2;

  @NonNull
  public final TextView lblDireccionDest;

  @NonNull
  public final TextView lblFechaRegDest;

  @NonNull
  public final TextView lblNombreDest;

  /**
   * Reached only from bind, after all seven lookups succeeded. The order of the arguments must
   * match the order in which bind passes them.
   */
  private ItemListaDestinatariosBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView cicleImageDep, @NonNull TextView lblCedulaDest,
      @NonNull TextView lblCelularDest, @NonNull TextView lblCelularDest2,
      @NonNull TextView lblDireccionDest, @NonNull TextView lblFechaRegDest,
      @NonNull TextView lblNombreDest) {
    this.rootView = rootView;
    this.cicleImageDep = cicleImageDep;
    this.lblCedulaDest = lblCedulaDest;
    this.lblCelularDest = lblCelularDest;
    this.lblCelularDest2 = lblCelularDest2;
    this.lblDireccionDest = lblDireccionDest;
    this.lblFechaRegDest = lblFechaRegDest;
    this.lblNombreDest = lblNombreDest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListaDestinatariosBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListaDestinatariosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the item root rather than the parent, which bind requires; a
    // non-null parent still supplies layout params. Attachment is done afterwards by hand, so a
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_lista_destinatarios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListaDestinatariosBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first view that was not
    // found. For example, if both lblCelularDest2 and lblNombreDest are missing, the loop breaks
    // at lblCelularDest2 and the message names only that one.
    missingId: {
      id = R.id.cicleImageDep;
      CircleImageView cicleImageDep = ViewBindings.findChildViewById(rootView, id);
      if (cicleImageDep == null) {
        break missingId;
      }

      id = R.id.lblCedulaDest;
      TextView lblCedulaDest = ViewBindings.findChildViewById(rootView, id);
      if (lblCedulaDest == null) {
        break missingId;
      }

      id = R.id.lblCelularDest;
      TextView lblCelularDest = ViewBindings.findChildViewById(rootView, id);
      if (lblCelularDest == null) {
        break missingId;
      }

      id = R.id.lblCelularDest2;
      TextView lblCelularDest2 = ViewBindings.findChildViewById(rootView, id);
      if (lblCelularDest2 == null) {
        break missingId;
      }

      id = R.id.lblDireccionDest;
      TextView lblDireccionDest = ViewBindings.findChildViewById(rootView, id);
      if (lblDireccionDest == null) {
        break missingId;
      }

      id = R.id.lblFechaRegDest;
      TextView lblFechaRegDest = ViewBindings.findChildViewById(rootView, id);
      if (lblFechaRegDest == null) {
        break missingId;
      }

      id = R.id.lblNombreDest;
      TextView lblNombreDest = ViewBindings.findChildViewById(rootView, id);
      if (lblNombreDest == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemListaDestinatariosBinding((LinearLayout) rootView, cicleImageDep,
          lblCedulaDest, lblCelularDest, lblCelularDest2, lblDireccionDest, lblFechaRegDest,
          lblNombreDest);
    }
    // getResourceName turns the numeric id into its full resource name, so the message can say
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
