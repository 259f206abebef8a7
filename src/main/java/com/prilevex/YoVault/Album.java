/*
 * Serializable holder of a counter, bucket name and bucket id, all public fields.
 */
package com.prilevex.YoVault;

import java.io.Serializable;

public class Album implements Serializable {
	
	private static final long serialVersionUID = -3891074272976155946L; 

	public int counter;
	public String bucketname;
	public long bucketid;
 
}
