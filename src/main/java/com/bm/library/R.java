package com.bm.library;

public final class R
{
  public static final class string
  {
    public static final int app_name = 2131820646;
    
    private string()
    {
      super();
    }
  }
}
