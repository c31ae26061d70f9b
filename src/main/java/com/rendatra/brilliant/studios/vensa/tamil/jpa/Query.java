/*
 * Holds the search term that Jpa.Search URL-encodes into the q parameter of its request.
 */
package com.rendatra.brilliant.studios.vensa.tamil.jpa;

public class Query {

    public String Term;

    public Query(String term) {
        Term = term;
    }
}
