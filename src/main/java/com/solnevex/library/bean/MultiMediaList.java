package com.solnevex.library.bean;

import java.io.Serializable;

/**
 * The media taken but not sent yet; its simple name is the preferences key they are kept under (the
 * cache screen forgets that key with the files).
 */
public class MultiMediaList implements Serializable {
}
