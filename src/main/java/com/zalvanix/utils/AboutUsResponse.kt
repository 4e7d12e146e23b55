/*
 * Gives a list of about-us items its own type by extending ArrayList.
 */
package com.zalvanix.utils

import java.util.ArrayList

class AboutUsResponse : ArrayList<AboutUsResponseItem>()
