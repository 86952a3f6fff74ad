/*
 * Typed reply whose payload is a list of BookStore entries.
 */
package com.edu.dzxc.mvp.model.entity;

import java.util.List;

public class Book extends Resp<List<BookStore>> {
}
