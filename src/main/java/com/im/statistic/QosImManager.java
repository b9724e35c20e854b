/*
 * Receiver of QoS samples, taking either one sample or a whole list.
 */
package com.im.statistic;

import java.util.ArrayList;

public interface QosImManager 
{
	void submitIm(QosImModel model);
	void submitIm(ArrayList<QosImModel> list);	
}
