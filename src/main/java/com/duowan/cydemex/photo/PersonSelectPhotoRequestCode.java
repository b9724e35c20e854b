/*
 * Request codes for photo selection; the select-photo activities use a constant's ordinal as their
 * int request code.
 */
package com.duowan.cydemex.photo;

public enum PersonSelectPhotoRequestCode
{
	GALLERY,TAKE_PHOTO,PORTRAIT_GALLERY,PORTRAIT_CAMERA;
	private PersonSelectPhotoRequestCode()
	{
	}
}
