/*
 * Wraps one inflated item_lista_guias layout and keeps direct references to its eleven text views.
 * Callers either inflate the layout or hand an existing root to bind. bind resolves every child by
 * id before building anything and throws on the first missing one. Because the private constructor
 * only stores what bind found, every public field is non-null on an existing instance.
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

public final class ItemListaGuiasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDescripcionG;

  @NonNull
  public final TextView txtDestinatario;

  @NonNull
  public final TextView txtDireccionG;

  @NonNull
  public final TextView txtGuia;

  @NonNull
  public final TextView txtPesoP;

  @NonNull
  public final TextView txtValor;

  @NonNull
  public final TextView txtViewDest;

  @NonNull
  public final TextView txtViewDir;

  @NonNull
  public final TextView txtViewGuia;

  @NonNull
  public final TextView txtViewPrd;

  @NonNull
  public final TextView txtViewValor;

  /**
   * Reached only from bind, after all eleven lookups succeeded. The parameters are all TextView,
   * so a reordering here or at the call site would still compile while binding each field to the
   * wrong view.
   */
  private ItemListaGuiasBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtDescripcionG, @NonNull TextView txtDestinatario,
      @NonNull TextView txtDireccionG, @NonNull TextView txtGuia, @NonNull TextView txtPesoP,
      @NonNull TextView txtValor, @NonNull TextView txtViewDest, @NonNull TextView txtViewDir,
      @NonNull TextView txtViewGuia, @NonNull TextView txtViewPrd,
      @NonNull TextView txtViewValor) {
    this.rootView = rootView;
    this.txtDescripcionG = txtDescripcionG;
    this.txtDestinatario = txtDestinatario;
    this.txtDireccionG = txtDireccionG;
    this.txtGuia = txtGuia;
    this.txtPesoP = txtPesoP;
    this.txtValor = txtValor;
    this.txtViewDest = txtViewDest;
    this.txtViewDir = txtViewDir;
    this.txtViewGuia = txtViewGuia;
    this.txtViewPrd = txtViewPrd;
    this.txtViewValor = txtViewValor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListaGuiasBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListaGuiasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the item root rather than the parent, and bind needs that root.
    // A non-null parent still supplies layout params. Attaching is done by hand afterwards, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_lista_guias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListaGuiasBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in the same order as the fields, and id is set before each one, so a break
    // leaves id at the first view not found. For example, if txtPesoP and txtViewDir are both
    // absent, the search stops at txtPesoP, the fifth lookup, and only that name reaches the
    // message.
    missingId: {
      id = R.id.txtDescripcionG;
      TextView txtDescripcionG = ViewBindings.findChildViewById(rootView, id);
      if (txtDescripcionG == null) {
        break missingId;
      }

      id = R.id.txtDestinatario;
      TextView txtDestinatario = ViewBindings.findChildViewById(rootView, id);
      if (txtDestinatario == null) {
        break missingId;
      }

      id = R.id.txtDireccionG;
      TextView txtDireccionG = ViewBindings.findChildViewById(rootView, id);
      if (txtDireccionG == null) {
        break missingId;
      }

      id = R.id.txtGuia;
      TextView txtGuia = ViewBindings.findChildViewById(rootView, id);
      if (txtGuia == null) {
        break missingId;
      }

      id = R.id.txtPesoP;
      TextView txtPesoP = ViewBindings.findChildViewById(rootView, id);
      if (txtPesoP == null) {
        break missingId;
      }

      id = R.id.txtValor;
      TextView txtValor = ViewBindings.findChildViewById(rootView, id);
      if (txtValor == null) {
        break missingId;
      }

      id = R.id.txtViewDest;
      TextView txtViewDest = ViewBindings.findChildViewById(rootView, id);
      if (txtViewDest == null) {
        break missingId;
      }

      id = R.id.txtViewDir;
      TextView txtViewDir = ViewBindings.findChildViewById(rootView, id);
      if (txtViewDir == null) {
        break missingId;
      }

      id = R.id.txtViewGuia;
      TextView txtViewGuia = ViewBindings.findChildViewById(rootView, id);
      if (txtViewGuia == null) {
        break missingId;
      }

      id = R.id.txtViewPrd;
      TextView txtViewPrd = ViewBindings.findChildViewById(rootView, id);
      if (txtViewPrd == null) {
        break missingId;
      }

      id = R.id.txtViewValor;
      TextView txtViewValor = ViewBindings.findChildViewById(rootView, id);
      if (txtViewValor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. The
      // arguments follow the constructor's parameter order exactly.
      return new ItemListaGuiasBinding((LinearLayout) rootView, txtDescripcionG, txtDestinatario,
          txtDireccionG, txtGuia, txtPesoP, txtValor, txtViewDest, txtViewDir, txtViewGuia,
          txtViewPrd, txtViewValor);
    }
    // getResourceName converts the numeric id into its full resource name, so the
    // NullPointerException message identifies which of the eleven views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
