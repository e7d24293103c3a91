package com.solnevex.funciton.bean;

import java.io.Serializable;

/**
 * A renovation passed along to the article (release) lists; none of its fields are read there.
 */
public class Decoration implements Serializable {
}
