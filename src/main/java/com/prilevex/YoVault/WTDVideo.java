package com.prilevex.YoVault;

/**
 * One media-store item as the gallery pickers show it: the file and the picture that stands
 * for it in the grid.
 */
public class WTDVideo {

	public String path;
	public String thumbnailPath;

}
