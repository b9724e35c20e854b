/*
 * Carries the update note text and a popup flag from an update query; both are set once in the
 * constructor and only read afterwards.
 */
package com.yy.yyappupdate.callback.response;

public class UpdateQueryResponse {
  private String mUpdateNote;
  private boolean mIsPopup;

  public UpdateQueryResponse(String updateNote, boolean isPopup) {
    mUpdateNote = updateNote;
    mIsPopup = isPopup;
  }

  public boolean getIsPopup() {
    return mIsPopup;
  }

  public String getUpdateNote() {
    return mUpdateNote;
  }
}
