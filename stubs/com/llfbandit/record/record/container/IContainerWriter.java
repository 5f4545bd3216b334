// Stand-in for the record plugin's IContainerWriter: the file container an encoder's output goes into.
package com.llfbandit.record.record.container;

public interface IContainerWriter {
}
